/*
 * Gets one device location for a listener through the fused location provider. requestLocation
 * tries the cached last location first. If there is none, checkLocationSettings verifies the
 * settings, possibly starting the system resolution dialog, then requests live updates, delivers
 * the first one and removes them. The host activity must forward onActivityResult so a resolved
 * settings dialog resumes the request. Reverse geocoding and a Play services check are also
 * provided.
 */
package com.jaltenix.android.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import java.util.Locale;

public class LocationHelper {

  /**
   * Used as an Activity for the settings-resolution and Play services dialogs, so those paths need
   * an Activity context.
   */
  private Context context;
  /**
   * Only one listener at a time; it is cleared after its first success or failure, so each request
   * reports at most once.
   */
  private LocationListener listener;
  private Location lastLocation;

  private SettingsClient settingsClient;
  private FusedLocationProviderClient fusedLocationClient;

  private LocationRequest locationRequest;
  private LocationSettingsRequest settingsRequest;
  /**
   * Takes the newest location in the batch and removes updates after the first batch, whether or
   * not it held a location, which makes live updates one-shot.
   */
  private LocationCallback locationCallback = new LocationCallback() {
    @Override
    public void onLocationResult(LocationResult locationResult) {
      super.onLocationResult(locationResult);
      Location location = locationResult.getLastLocation();
      if (location != null) {
        lastLocation = location;
        notifyLocationReceived();
      } else {
        notifyError(new Exception("Error in fetching last location"));
      }
      removeLocationUpdates();
    }
  };

  public LocationHelper(Context context) {
    this.context = context;
  }

  private void notifyError(Exception exception) {
    if (listener != null) {
      listener.onFailure(exception);
      listener = null;
    }
  }

  private void showUnsupportedDeviceToast() {
    Toast.makeText(context, "This device is not supported.", Toast.LENGTH_SHORT).show();
  }

  /**
   * Builds the request and settings objects once and reuses them: updates every 5 s, no faster
   * than 2 s, at balanced power. When settings fail with a resolvable error, the system dialog is
   * started with request code 1001 and the listener is left waiting for onActivityResult. Any
   * other failure, or a dialog that can't be sent, goes to notifyError.
   */
  private void checkLocationSettings() {
    if (settingsClient == null) {
      settingsClient = LocationServices.getSettingsClient(context);
    }
    if (locationRequest == null) {
      locationRequest = new LocationRequest();
      locationRequest.setFastestInterval(2000L);
      locationRequest.setInterval(5000L);
      locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }
    if (settingsRequest == null) {
      LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
      builder.addLocationRequest(locationRequest);
      settingsRequest = builder.build();
    }
    settingsClient.checkLocationSettings(settingsRequest)
        .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
          @Override
          public void onSuccess(LocationSettingsResponse response) {
            requestLocationUpdates();
          }
        })
        .addOnFailureListener(new OnFailureListener() {
          @Override
          public void onFailure(Exception e) {
            if (e instanceof ResolvableApiException) {
              try {
                ((ResolvableApiException) e).startResolutionForResult((Activity) context, 1001);
                return;
              } catch (IntentSender.SendIntentException e1) {
                e1.printStackTrace();
              }
            }
            notifyError(e);
          }
        });
  }

  /**
   * Skips silently when no client exists, which holds only before requestLocation has run.
   * Looper.myLooper() is the main looper here because Task listeners added without an executor run
   * on the main thread.
   */
  @SuppressLint("MissingPermission")
  private void requestLocationUpdates() {
    if (fusedLocationClient != null) {
      fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }
  }

  private void removeLocationUpdates() {
    if (fusedLocationClient != null) {
      fusedLocationClient.removeLocationUpdates(locationCallback);
    }
  }

  private void notifyLocationReceived() {
    if (listener != null) {
      listener.onLocation(lastLocation);
      listener = null;
    }
  }

  /**
   * Returns the first of at most one match, or null when the lookup fails or finds nothing, since
   * get(0) on an empty list throws and is caught.
   */
  public Address reverseGeocode(double latitude, double longitude) {
    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
    Address address = null;
    try {
      List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
      address = addresses.get(0);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return address;
  }

  /**
   * A RESULT_OK for code 1001 repeats requestLocation with the waiting listener, starting again
   * from the last known location. A cancel reports failure whatever its request code, and does
   * nothing if the listener was already cleared.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 1001:
          requestLocation(listener);
          break;
      }
    } else if (resultCode == Activity.RESULT_CANCELED) {
      notifyError(new Exception("Enable location services from settings"));
    }
  }

  /**
   * This replaces any earlier listener. It tries the last known location first and checks settings
   * and live updates only when none is cached. A missing permission is printed and reported to the
   * listener.
   */
  public void requestLocation(LocationListener listener) {
    this.listener = listener;
    try {
      if (fusedLocationClient == null) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
      }
      fusedLocationClient.getLastLocation()
          .addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
              if (location != null) {
                lastLocation = location;
                notifyLocationReceived();
              } else {
                checkLocationSettings();
              }
            }
          })
          .addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
              // A failed last-location lookup is not reported; it falls through to the settings
              // check and live updates.
              checkLocationSettings();
            }
          });
    } catch (SecurityException e) {
      e.printStackTrace();
      notifyError(e);
    }
  }

  /**
   * Returns true only when Play services report SUCCESS. Otherwise it shows the fixing dialog
   * (request code 1000) when the user can resolve the error, or a toast when not, and returns
   * false.
   */
  public boolean checkPlayServices() {
    boolean result = true;
    GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
    int resultCode = availability.isGooglePlayServicesAvailable(context);
    if (resultCode != ConnectionResult.SUCCESS) {
      if (availability.isUserResolvableError(resultCode)) {
        availability.getErrorDialog((Activity) context, resultCode, 1000).show();
      } else {
        showUnsupportedDeviceToast();
      }
      result = false;
    }
    return result;
  }

  /**
   * Gets at most one of these two calls per request, after which the helper drops its reference.
   */
  public interface LocationListener {
    void onLocation(Location location);
    void onFailure(Exception exception);
  }
}
