#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml):
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aars and puts their classes
#     on the class paths (compile/runtime ones in target/classes, test ones in target/test-classes);
#  2. copies the sources named in build/sources.txt into target/slice-src, the only main source
#     folder that the compilers see (a line starting with "!" takes files out again);
#  3. runs aapt over src/main/res and every AAR's res: R for the app and each library package, and
#     the resources apk that Robolectric reads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"
for scope in compile runtime test; do
  [ -d "$T/aars/$scope" ] || continue
  out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$T/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$out"
      done
    fi
  done
done

rm -rf "$T/slice-src" && mkdir -p "$T/slice-src"
shopt -s globstar nullglob
(
  cd src/main/java
  while read -r pattern; do
    case "$pattern" in ''|'#'*) continue ;; esac
    if [ "${pattern#!}" != "$pattern" ]; then
      (cd "../../../$T/slice-src" && rm -f ${pattern#!})
    else
      for f in $pattern; do
        case "$f" in *.2.java) continue ;; esac
        [ -f "$f" ] && cp -p --parents "$f" "../../../$T/slice-src/"
      done
    fi
  done < "../../../${SOURCES:-build/sources.txt}"
)

res_args=(-S src/main/res)
packages=()
for dir in "$T"/aar/*/; do
  # androidx.core gives its classes only (Firebase's run-time needs): its res repeat support-compat 28's, which aapt refuses
  case "$dir" in */androidx.core.core-*) ;; *) [ -d "$dir/res" ] && res_args+=(-S "$dir/res") ;; esac
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 17 --target-sdk-version 28 \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" $([ -d src/main/assets ] && echo -A src/main/assets) \
  "${res_args[@]}" --extra-packages "$extra" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.phdmobi.timescity
PROPS
