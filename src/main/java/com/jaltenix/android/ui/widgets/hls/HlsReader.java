/*
 * Fetches an HLS master playlist over HTTP and builds an HlsData from it. The master text goes to
 * pickCorrectIndex, which reads each variant's bandwidth and file name, downloads that variant
 * playlist and parses its segment entries with parseIndexFile, then adds both to mData. After
 * parsing, mData is set to null when no variant was stored; otherwise its frame total is updated.
 * The work runs either in doInBackground, with the result handed to the listener in onPostExecute,
 * or synchronously through getHlsData.
 */
package com.jaltenix.android.ui.widgets.hls;

import android.os.AsyncTask;

import com.jaltenix.android.datatypes.MediaType;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class HlsReader extends AsyncTask<Void, HlsData.TimeFrame, Void>{
	
	private final String USER_AGENT = "Mozilla/5.0";
    /**
     * Tag names omit the leading "#" because playlists are split on "#" before matching.
     */
    static String FILE_START = "EXTM3U\n";
    static String LINE_START = "EXT-X-STREAM-INF";
    static String BANDWIDTH = "BANDWIDTH=";
    static String TS_LINE_START = "EXTINF:";
    static String END_OF_TS_FILE_LIST = "EXT-X-ENDLIST";

    private static final String TAG = HlsReader.class.getSimpleName();
    
	 MediaType mMedia;
	 TsDownloadListener listener;
	
    /**
     * Returns -1 for unparsable or null input; callers treat -1 as the rejection value, so a real
     * value of -1 is rejected too.
     */
    public static Double parseDouble(String string) {
		double parsed = -1L;
		try {
			parsed = Double.parseDouble(string);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return parsed;
	}
	
	 HlsData  mData;
	
	   /**
	    * Element 0 of the split is the text before the first "#", and element 1 must begin with
	    * the header. Every later chunk holding an EXTINF tag and exactly one following line
	    * becomes a segment. For "EXTINF:9.97,\nseg1.ts\n" the newline split gives ["EXTINF:9.97,",
	    * "seg1.ts"] because trailing empty strings are dropped, and removing the final character
	    * (the comma) leaves "9.97".
	    */
	   private ArrayList<HlsData.TimeFrame> parseIndexFile(String response, String url){
	    	String[] lines = response.split("#");
	    	ArrayList<HlsData.TimeFrame> list = new ArrayList<HlsData.TimeFrame>();
	    	
	    	for(int i=0;i<lines.length;i++){
	    		if(i == 0)continue;
	    		else{
	    			if(i==1){
	    				if(! lines[i].startsWith(FILE_START)){
	    					System.out.println("invalid file");
	    					break;
	    				}
	    			}
	    			else{
	    				
	    				if(lines[i].startsWith(TS_LINE_START)){
	    					String[] ts = lines[i].split("\n");
	    					if(ts.length == 2){
	    						int pos = ts[0].indexOf(":");
	    						if(pos == -1)continue;
	    						String timeString = ts[0].substring(pos +1, ts[0].length() -1 ).trim();
	    					    String fileName = ts[1].trim();
	    					    double durationInSeconds = parseDouble(timeString);
	    					    if(durationInSeconds == -1){
	    					    	continue;
	    					    }
	    					    // Segments keep the variant playlist's directory as parent, so
	    					    // TimeFrame.getUrl resolves relative segment names against it.
	    					    list.add(new HlsData.TimeFrame(durationInSeconds, fileName, url.substring(0,url.lastIndexOf("/")))); 	
	    						
	    					}
	    				}
	    				
	    				// The end tag is only logged; the loop stops at the end of the array in
	    				// any case.
	    				if(lines[i].startsWith(END_OF_TS_FILE_LIST)){
	    					System.out.print("finished successfuly ");
	    				}
	    				
	    			}
	    		}
	    	}
	    	
	    	 return list;
	    }
	
	public static long parseLong(String string) {
		long parsed = -1L;
		try {
			parsed = Long.parseLong(string);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return parsed;
	}
	   /**
	    * Unlike parseIndexFile, this requires the header chunk to equal the header exactly. For a
	    * chunk like "EXT-X-STREAM-INF:BANDWIDTH=1280000\nlow.m3u8\n", the text after "BANDWIDTH="
	    * splits into ["1280000", "low.m3u8"]. If other attributes follow the bandwidth on that
	    * line, parseLong fails and the variant is skipped. Results go into mData, which must
	    * already hold the base URL; the return value is always null.
	    */
	   private String pickCorrectIndex(String response){
	    	String[] lines = response.split("#");
	    	 if(lines.length >=2){
	    	for(int i=0;i<lines.length;i++){
	    		System.out.println("Line" + i + " === " +  lines[i]);
	    		if(i == 0)continue;
	    		else{
	    			if(i==1){
	    				if(! lines[i].equals(FILE_START)){
	    					System.out.println("invalid file");
	    					break;
	    				}
	    			}
	    			else{
	    				if(lines[i].startsWith(LINE_START)){
	    					
	    					if(lines[i].contains(BANDWIDTH)){
	    					    String temp = lines[i].substring(lines[i].indexOf(BANDWIDTH) +  BANDWIDTH.length(),lines[i].length());
	    						String []l = temp.split("\n");
	    						System.out.println("Line length " + l.length);
	    						if(l.length == 2){
	    							
	    							System.out.println(l[0]);
	    							System.out.println(l[1]);
	    						   HlsData.FileType type = new HlsData.FileType();
	    						   type.setFileName(l[1]);
	    						   long bandWidth = parseLong(l[0]);
	    						   if(bandWidth == -1){
	    							   continue;
	    						   }
	    						   type.setBandWidth(bandWidth);
	    						   
	    						   try {
									// Variant names are appended to the master's directory, so
									// absolute variant URIs are not resolved; a failed download or
									// parse drops only that variant.
									ArrayList<HlsData.TimeFrame> timeframe = parseIndexFile(sendGet(mData.getUrl() + HlsData.PATH_SEPRATOR + type.getFileName()),mData.getUrl() + HlsData.PATH_SEPRATOR + type.getFileName());
									 mData.add(type, timeframe);
	    	    						  
								} catch (Exception e) {
								  e.printStackTrace();
								}
	    						
	    						}
	    					
	    					     
	    					}
	    				}
	    				
	    				
	    			}
	    		}
	    	}
    	 
	    	 }
    	
	    	return null; 
	    }

	public HlsReader(MediaType media) {
		this.mMedia = media;
	}
	public HlsReader(MediaType media, TsDownloadListener listener) {
		this.mMedia = media;
		this.listener = listener;
	}

	// HTTP GET request
	private String sendGet(String url) throws Exception {

		URL requestUrl = new URL(url);
		HttpURLConnection con = (HttpURLConnection) requestUrl.openConnection();
		try {

		con.setRequestMethod("GET");

		// add request header
		con.setRequestProperty("User-Agent", USER_AGENT);

		int responseCode = con.getResponseCode();
		System.out.println("\nSending 'GET' request to URL : " + url);
		System.out.println("Response Code : " + responseCode);

		BufferedReader in = new BufferedReader(new InputStreamReader(
				con.getInputStream()));
		String inputLine;
		StringBuffer response = new StringBuffer();
		try {

		while ((inputLine = in.readLine()) != null) {
			// Each line is re-terminated with "\n", so the returned body ends every line with a
			// newline, which the header comparisons depend on.
			response.append(inputLine + "\n");
		}
		} finally {
			in.close();
		}

		return response.toString();
		} finally {
			// The connection is disconnected even when reading throws, after the reader has been
			// closed.
			con.disconnect();
		}

	}

	/**
	 * mData is rebuilt on each run; any failure is caught and logged, so onPostExecute may hand
	 * the listener null.
	 */
	@Override
	protected Void doInBackground(Void... params) {
		try {
			mData = new HlsData(mMedia.getUrl());
			String temp  = sendGet(mMedia.getUrl());
			if(temp != null) pickCorrectIndex(temp);
			 
			if(mData == null || mData.getIndexMap().size() <= 0){
				mData = null;
				throw new Exception("Full hls  not downloaded");
			}
			 mData.updateTotalFrames();
		} catch (Exception e) {
			e.printStackTrace();
		
		}

		return null;
	}
	
	/**
	 * Does the same download and parse on the calling thread, so it blocks on network I/O, which
	 * Android rejects on the main thread. Returns null when no variant was parsed.
	 */
	public HlsData getHlsData() {

		 mData = new HlsData(mMedia.getUrl());
	     
		try {
			String temp  = sendGet(mMedia.getUrl());
			if(temp != null) pickCorrectIndex(temp);
			
			
			 
			 if(mData == null || mData.getIndexMap().size() <= 0){
				 mData = null;
					throw new Exception("Full hls  not downloaded");
				}
			 
			 System.out.println(mData.toString());
			
			mData.updateTotalFrames();
			 
			 
		} catch (Exception e) {
			 e.printStackTrace();
		}

		return mData;
	}

	public static interface TsDownloadListener {
		void downloaded(HlsData data);
	}
	
	/**
	 * Runs on the main thread after doInBackground; the listener comes from the two-argument
	 * constructor.
	 */
	@Override
	protected void onPostExecute(Void result) {
		
		listener.downloaded(mData);
	}

}
