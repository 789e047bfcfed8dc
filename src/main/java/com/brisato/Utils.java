/*
 * Static helpers for showing toasts, reading assets, converting dp to pixels, copying split OBB
 * data out of assets, and launching or looking up installed packages. extractObb joins numbered
 * asset parts into a temp file on a worker thread, reports progress, then renames the file into
 * place.
 */
package com.brisato;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Utils {
	/**
	 * Called from the extraction worker thread. Progress runs from 0 to 100, and each callback is
	 * invoked once per extraction attempt.
	 */
	public interface ExtractObbCallback {
		void onProgress(int percentage);
		void onFinished();
		void onError(String err);
	}
	private static final String TAG = "Utils";
	
	public static void showToast(final String msg){
		// Posting to App.mCurActivity's UI thread lets callers show a toast from any thread.
		App.mCurActivity.runOnUiThread(new Runnable() {         
		     public void run() {
		    	 Toast.makeText(App.mCurActivity, msg, Toast.LENGTH_LONG).show();
		     }
		 });
	}
	
	/**
	 * Returns null when the asset cannot be opened or its data does not decode to an image.
	 */
	public static Bitmap getAssetBitmap(Context context, String bitmapFile){
		InputStream inputStream;
		Bitmap bitmap = null;
		try {
			inputStream = context.getAssets().open(bitmapFile);
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		
		return bitmap;
	}
	
	public static byte[] getAssets(Context context, String file){
		try {
			InputStream inputStream = context.getAssets().open(file);
			// available() only sizes the initial buffer, and the loop reads until -1.
			ByteArrayOutputStream outStream = new ByteArrayOutputStream(inputStream.available());
			
			byte[] buf = new byte[10240];
			int n = 0;
			
			while ((n=inputStream.read(buf)) >= 0) {
				outStream.write(buf, 0, n);
			}

			byte[] result = outStream.toByteArray();
			outStream.close();
			inputStream.close();
			return result;
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returns null when the asset cannot be read.
		return null;
	}
	
	public static int dp2px(Context context, float dp){
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
		// 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dp * density + 0.5f);
	}

	public static void extractObb(final Context context, final String toFileName, final ExtractObbCallback callback){
		// extract obb file in new thread
		new Thread(){
			public void run() {
				String srcFileNamePrefix = "pobb";
				String targetFilePath = context.getObbDir() + "/" + toFileName;
				File targetFile = new File(targetFilePath);
				
				// already exists, don't extract
				if(targetFile.exists()){
					callback.onFinished();
				}else{
					try {
						File targetTmpFile = new File(targetFilePath + ".tmp");
				        long srcFileSize = 0;
				        int srcFileCount = 0;
				    
				        // count the numbered asset parts until opening the next one fails
				        try {
				        	InputStream inputStream;
					        
					        // Probes pobb0, pobb1 and so on until opening one throws. With three
					        // parts, srcFileCount ends at 3 and srcFileSize is the sum of their
					        // available() values.
					        while(true){
					        	inputStream = context.getAssets().open(srcFileNamePrefix + srcFileCount);
					        	srcFileSize += inputStream.available();
					        	inputStream.close();
					        	srcFileCount++;
					        }
				        } catch (Exception e) {
							e.printStackTrace();
						}
				        
				        LogUtils.i(TAG, "obb source file size: " + srcFileSize + ", file count:" + srcFileCount);
				        
				        // With no parts found, extraction finishes without writing anything.
				        if(srcFileSize == 0){
							callback.onFinished();
				        }else{
					        // Writing to the .tmp file keeps a half-copied result from appearing
					        // under the final name.
					        OutputStream curOut = new FileOutputStream(targetTmpFile);
							long readSize = 0;
							
							// copy file to obb dir
							try {
								for(int curFileIndex = 0; curFileIndex < srcFileCount; curFileIndex++){
									InputStream inputStream = context.getAssets().open(srcFileNamePrefix + curFileIndex);
									try {
										int len = 0;
										byte[] buf = new byte[10240];
										while (true) {
											len = inputStream.read(buf);
											if(len == -1) 
												break;
								
											curOut.write(buf, 0, len); 
									
											readSize += len;
									
											// Float math keeps the ratio from truncating to zero.
											// For example, 5,000 of 20,000 bytes reports 25.
											callback.onProgress((int) (((float)readSize * 100 / srcFileSize)));
										}
									} finally {
										inputStream.close();
									}
								}
							} finally {
								curOut.close();
							}
							
							// Runs after both streams are closed, so the final name only appears
							// for a complete copy.
							targetTmpFile.renameTo(targetFile);
							
							callback.onFinished();
			        	}
		        	}  catch (Exception e) {
		        		e.printStackTrace();
		        		callback.onError(e.getMessage());
		        	}
				}
			};
		}.start();
	}
	
	/**
	 * Launches the package's launcher activity. It returns silently if the package is not
	 * installed or has no launcher activity.
	 */
	public static void startApp(Context context, String pkgName){
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return;
		}
		
		Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		resolveIntent.setPackage(packageInfo.packageName);

		List<ResolveInfo> resolveinfoList = context.getPackageManager()
				.queryIntentActivities(resolveIntent, 0);

		// When several launcher activities match, the first one returned is used.
		ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
		if (resolveinfo != null) {
			String packageName = resolveinfo.activityInfo.packageName;
			String className = resolveinfo.activityInfo.name;

			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);

			ComponentName cn = new ComponentName(packageName, className);

			intent.setComponent(cn);
			// NEW_TASK is needed because the context may not be an Activity.
			intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Returns null when the package is not installed.
	 */
	public static PackageInfo getPackageInfo(Context context, String pkgName){
		PackageInfo packageInfo = null;
		
		try {
			packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(pkgName, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return packageInfo;
	}
	
	public static boolean installed(Context context, String pkgName){
		return getPackageInfo(context, pkgName) != null;
	}
}
