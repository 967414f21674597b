/*
 * Holds one parsed HLS stream: the variant playlists with their bandwidths in insertion order, and
 * for each variant file name the list of segment entries parsed from it. The constructor derives
 * the base URL that variant names are appended to, and add registers a variant together with its
 * segments. updateTotalFrames must run after all adds so that getTotalFrames reports the shortest
 * segment count. TimeFrame entries build their own download URL from a parent directory and the
 * segment name.
 */
package com.jaltenix.android.ui.widgets.hls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class HlsData {
	
	int mTotalFrames;
	String mUrl;
	
	public static final String PATH_SEPRATOR = "/";
	 HashMap<String, ArrayList<TimeFrame>> mIndexMap = new HashMap<String, ArrayList<TimeFrame>>();
	 ArrayList<FileType> mFiles = new ArrayList<FileType>();
	 String mFullUrl;

	public HlsData(String url) {
		mFullUrl = url;
		
		if(mFullUrl != null && !mFullUrl.isEmpty()){
			// The base URL is everything before the last "/", e.g. "x/y/master.m3u8" gives "x/y";
			// a null, empty or slash-free URL leaves mUrl null.
			int pathPos  = mFullUrl.lastIndexOf(PATH_SEPRATOR);
			if(pathPos != -1){
				mUrl = mFullUrl.substring(0,pathPos);
			}
		}
	}

	/**
	 * Keyed by file name: adding the same name twice replaces its segment list but appends a
	 * second entry to mFiles.
	 */
	public void add(FileType file, ArrayList<TimeFrame> data) {
		mIndexMap.put(file.getFileName(), data);
	    mFiles.add(file);
	}

	public ArrayList<FileType> getFiles() {
		return mFiles;
	}

	public HashMap<String, ArrayList<TimeFrame>> getIndexMap() {
		return mIndexMap;
	}

	public int getTotalFrames() {
		return mTotalFrames;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setTotalFrames(int totalFrames) {
		this.mTotalFrames = totalFrames;
	}

	public void setUrl(String url) {
		this.mUrl = url;
	}

	@Override
	public String toString() {

		StringBuilder builder = new StringBuilder();
		for (FileType type : mFiles) {
			builder.append(type.getFileName() + "\n");
			// Each file in mFiles needs an entry in mIndexMap, which add provides.
			Iterator<TimeFrame> iterator = mIndexMap.get(type.getFileName()).iterator();
			while (iterator.hasNext()) {

				builder.append(iterator.next() + "\n");
			}
		}
		return builder.toString();

	}

	/**
	 * Sets the total to the smallest segment count over all variants, e.g. lists of 10, 8 and 12
	 * give 8; with no files it stays Integer.MAX_VALUE.
	 */
	public void updateTotalFrames() {
		int total = Integer.MAX_VALUE;
		for (int i = 0; i < mFiles.size(); i++) {
			ArrayList<TimeFrame> list = mIndexMap.get(mFiles.get(i)
					.getFileName());

			if (total > list.size()) {
				total = list.size();
			}
		}
		setTotalFrames(total);
	}

	public static class FileType {
		String fileName;
		long bandWidth;

		public long getBandWidth() {
			return bandWidth;
		}

		public String getFileName() {
			return fileName;
		}

		public void setBandWidth(long bandWidth) {
			this.bandWidth = bandWidth;
		}

		public void setFileName(String fileName) {
			this.fileName = fileName;
		}


		@Override
		public String toString() {

			return "File Name " + fileName + " BandWidth " + bandWidth;
		}

	}

	public static class TimeFrame {
		String tsFileName;
		double time;
		String parentName;
		String cachePath;
		boolean downloading;
      /**
       * Image flag kept as 1 or 0 by setImage; isImage treats any other value as false.
       */
      int image;
		
		
		public TimeFrame(double time, String tsFileName, String parent) {

			this.time = time;
			this.tsFileName = tsFileName;
			this.parentName = parent;
		}

		public String getCachePath() {
			return cachePath;
		}

		public double getTime() {
			return time;
		}
		
		public long getTimeInMillis(){
			// Truncates toward zero, so 9.9766 s becomes 9976 ms.
			return (long)(time*1000);
		}

		public String getTsFileName() {
			return tsFileName;
		}

		public String getUrl() {
			// The parent is the playlist's directory, so this is the segment's full URL when
			// tsFileName is relative.
			return parentName + PATH_SEPRATOR + tsFileName;
		}

		public boolean isDownloading() {
			return downloading;
		}

		public void setCachePath(String cachePath) {
			this.cachePath = cachePath;
		}

		public void setDownloading(boolean downloading) {
			this.downloading = downloading;
		}

		public void setTime(double time) {
			this.time = time;
		}

		public void setTsFileName(String tsFileName) {
			this.tsFileName = tsFileName;
		}

		@Override
		public String toString() {
			return "Ts File name url " + getUrl() + " Time " + time;
		}
		
		public static String getCacheSavedPath(String tsUrl){
			// Flattens a URL into one path segment by replacing every "/" with "<=>" and every ":"
			// with "<+>", e.g. "a/b:c" becomes "a<=>b<+>c".
			return tsUrl.replace(PATH_SEPRATOR, "<=>").replace(":", "<+>");
		}

		public boolean isImage() {
			
			return image == 1;
		}

		public void setImage(boolean image) {
			
			this.image = image ? 1: 0;
			
		}

	}

	
}
