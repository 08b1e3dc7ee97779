/*
 * Maps URLs requested by a WebView to files packed in the app's assets, so these files can be
 * served locally. getResponse picks a MIME type from the URL and asks getNewAddress (stylesheets)
 * or getNewAddress2 (scripts) for an asset path. It then opens that asset as the response body;
 * the emoji image has a fixed path. A URL with no known local copy, or whose asset cannot be
 * opened, gives null. All matching is by substring, so host, folder and query string do not
 * matter; only whether a listed file name appears.
 */
package com.lanrotra.upb.webapp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.IOException;

/**工具类，用于解析webview拦截的URL
 * 
 */
public class DateHelper
{
	/** 拦截WebView加载的资源，解析对应资源
	 * @param url WebView加载的资源URL
	 * @param context 上下文
	 * @return 拦截资源请求
	 */
	public static WebResourceResponse  getResponse(String url, Context context)
	{
		// Stays null unless an asset was found and opened. url must be non-null, since contains is
		// called on it directly.
		WebResourceResponse response = null;
		// Branch order matters. A URL containing ".css" is looked up only in the stylesheet table,
		// even if it also contains ".js". A ".json" URL enters the script branch because it
		// contains ".js", finds no entry and gives null.
		if(url.contains(".css")){ //如果是css类
			try {
				String address = getNewAddress(url);
				// An empty path means the name is not in the table; no asset is opened and
				// response stays null.
				if(!TextUtils.isEmpty(address)){
				 response = new WebResourceResponse("text/css","UTF-8",
						context.getAssets().open(address));
				}
			} catch (IOException e) {
				// Reached when the mapped file cannot be opened from assets; the error is logged
				// and null is returned, so a table entry without a matching file makes the caller
				// get null.
				e.printStackTrace();
				Log.e("ard","response错误1");
			}
		}else if(url.contains(".js")) //如果是js类
		{
			try {
				String address = getNewAddress2(url);
				if(!TextUtils.isEmpty(address)){
				response = new WebResourceResponse("application/x-javascript","UTF-8",
						context.getAssets().open(address));
				}
			} catch (IOException e) {
				e.printStackTrace();
				Log.e("ard","response错误2");
			}
		}else if(url.contains("emoji.png"))//如果是图片
		{
			// This type has no lookup table: any URL containing emoji.png, whatever its folder, is
			// served from comm_files/emoji.png.
			try {
				response = new WebResourceResponse("image/png","UTF-8",
						context.getAssets().open("comm_files/emoji.png"));
			} catch (IOException e) {
				e.printStackTrace();
				Log.e("ard","response错误5");
			}
		}
		return response;
	}



	/** 读取并解析css类的url，返回对应的相对路径，assets目录下的地址
	 * @param url css类的url及名称
	 * @return 返回对应的相对路径，assets目录下的地址
	 */
	public static String getNewAddress(String url)
	{
		// The first listed name found anywhere in url wins, and the path is the css folder plus
		// that same name. For example, a URL ending in chunk-libs.e26fcfe1.css gives
		// dist/static/css/chunk-libs.e26fcfe1.css. Only these exact names match; a name that
		// differs in any character returns "".
		if(url.contains("app.1c92d2fb.css"))
		{
			return "dist/static/css/" + "app.1c92d2fb.css";
		}else if(url.contains("chunk-1cfc.3b3e14e2.css"))
		{
			return  "dist/static/css/" + "chunk-1cfc.3b3e14e2.css";
		}else if(url.contains("chunk-3adf.3d08c01b.css"))
		{
			return "dist/static/css/" + "chunk-3adf.3d08c01b.css";
		}else if(url.contains("chunk-3ed2.e50c913c.css"))
		{
			return "dist/static/css/" + "chunk-3ed2.e50c913c.css";
		}else if(url.contains("chunk-14f1.991e5ecd.css"))
		{
			return "dist/static/css/" + "chunk-14f1.991e5ecd.css";
		}else if(url.contains("chunk-43fa.90334a87.css"))
		{
			return "dist/static/css/" + "chunk-43fa.90334a87.css";
		}else if(url.contains("chunk-46ad.afdb5268.css"))
		{
			return "dist/static/css/" + "chunk-46ad.afdb5268.css";
		}else if(url.contains("chunk-51b9.8fb45c3e.css"))
		{
			return "dist/static/css/" + "chunk-51b9.8fb45c3e.css";
		}else if(url.contains("chunk-62fd.15f5d00b.css"))
		{
			return "dist/static/css/" + "chunk-62fd.15f5d00b.css";
		}else if(url.contains("chunk-244a.7357ad49.css"))
		{
			return "dist/static/css/" + "chunk-244a.7357ad49.css";
		}else if(url.contains("chunk-0420.bafd5fa0.css"))
		{
			return "dist/static/css/" + "chunk-0420.bafd5fa0.css";
		}else if(url.contains("chunk-587c.5112f326.css"))
		{
			return "dist/static/css/" + "chunk-587c.5112f326.css";
		}else if(url.contains("chunk-0837.79860687.css"))
		{
			return "dist/static/css/" + "chunk-0837.79860687.css";
		}else if(url.contains("chunk-2192.27f1855d.css"))
		{
			return "dist/static/css/" + "chunk-2192.27f1855d.css";
		}else if(url.contains("chunk-3400.c9a23107.css"))
		{
			return "dist/static/css/" + "chunk-3400.c9a23107.css";
		}else if(url.contains("chunk-6817.ecf6e8ae.css"))
		{
			return "dist/static/css/" + "chunk-6817.ecf6e8ae.css";
		}else if(url.contains("chunk-ad78.c8ff15b8.css"))
		{
			return "dist/static/css/" + "chunk-ad78.c8ff15b8.css";
		}else if(url.contains("chunk-ae80.0afd2acd.css"))
		{
			return "dist/static/css/" + "chunk-ae80.0afd2acd.css";
		}else if(url.contains("chunk-cac0.13a3309a.css"))
		{
			return "dist/static/css/" + "chunk-cac0.13a3309a.css";
		}else if(url.contains("chunk-e6de.71f31371.css"))
		{
			return "dist/static/css/" + "chunk-e6de.71f31371.css";
		}else if(url.contains("chunk-elementUI.8f076cf2.css"))
		{
			return "dist/static/css/" + "chunk-elementUI.8f076cf2.css";
		}else if(url.contains("chunk-libs.e26fcfe1.css"))
		{
			return "dist/static/css/" + "chunk-libs.e26fcfe1.css";
		}
		else
			return "";
	}


	/** 读取并解析js类的url，返回对应的相对路径，assets目录下的地址
	 * @param url 拦截到的js类资源的URL
	 * @return 解析后assets下的相对路径
	 */
	public static String getNewAddress2(String url)
	{
		// Uses the same first-match rule as getNewAddress, but for scripts. Most entries map to
		// dist/static/js/ under the same name; 93.0847e3ba.js sits one folder deeper, in e/.
		if (url.contains("93.0847e3ba.js"))
		{
			return "dist/static/js/" + "e/"+"93.0847e3ba.js";
		}else if (url.contains("app.d8c2a09d.js"))
		{
			return "dist/static/js/" + "app.d8c2a09d.js";
		}else if (url.contains("chunk-1cfc.26dbb75d.js"))
		{
			return "dist/static/js/" + "chunk-1cfc.26dbb75d.js";
		}else if(url.contains("chunk-3adf.116d2185.js"))
		{
			return "dist/static/js/" + "chunk-3adf.116d2185.js";
		}else if(url.contains("chunk-3ed2.a3385562.js"))
		{
			return "dist/static/js/" + "chunk-3ed2.a3385562.js";
		}else if(url.contains("chunk-4b01.bbe077ce.js"))
		{
			return "dist/static/js/" + "chunk-4b01.bbe077ce.js";
		}else if(url.contains("chunk-7dee.1bd9f1cc.js"))
		{
			return "dist/static/js/" + "chunk-7dee.1bd9f1cc.js";
		}else if(url.contains("chunk-14f1.07653509.js"))
		{
			return "dist/static/js/" + "chunk-14f1.07653509.js";
		}else if(url.contains("chunk-43fa.940b2022.js"))
		{
			return "dist/static/js/" + "chunk-43fa.940b2022.js";
		}else if(url.contains("chunk-46ad.f4bc4ba6.js"))
		{
			return "dist/static/js/" + "chunk-46ad.f4bc4ba6.js";
		}else if(url.contains("chunk-51b9.ed8c784d.js"))
		{
			return "dist/static/js/" + "chunk-51b9.ed8c784d.js";
		}else if(url.contains("chunk-62fd.a2d6c3b0.js"))
		{
			return "dist/static/js/" + "chunk-62fd.a2d6c3b0.js";
		}else if(url.contains("chunk-244a.dd82d142.js"))
		{
			return "dist/static/js/" + "chunk-244a.dd82d142.js";
		}else if(url.contains("chunk-0420.731240e7.js"))
		{
			return "dist/static/js/" + "chunk-0420.731240e7.js";
		}else if(url.contains("chunk-587c.cb400b98.js"))
		{
			return "dist/static/js/" + "chunk-587c.cb400b98.js";
		}else if(url.contains("chunk-0837.b9b40d15.js"))
		{
			return "dist/static/js/" + "chunk-0837.b9b40d15.js";
		}else if(url.contains("chunk-2192.426261c5.js"))
		{
			return "dist/static/js/" + "chunk-2192.426261c5.js";
		}else if(url.contains("chunk-3400.b5ada8f7.js"))
		{
			return "dist/static/js/" + "chunk-3400.b5ada8f7.js";
		}else if(url.contains("chunk-6817.a3895e87.js"))
		{
			return "dist/static/js/" + "chunk-6817.a3895e87.js";
		}else if(url.contains("chunk-ad78.ff31aa7f.js"))
		{
			return "dist/static/js/" + "chunk-ad78.ff31aa7f.js";
		}else if(url.contains("chunk-ae80.21c23bd9.js"))
		{
			return "dist/static/js/" + "chunk-ae80.21c23bd9.js";
		}else if(url.contains("chunk-cac0.50bcca6f.js"))
		{
			return "dist/static/js/" + "chunk-cac0.50bcca6f.js";
		}else if(url.contains("chunk-d55e.025c850d.js"))
		{
			return "dist/static/js/" + "chunk-d55e.025c850d.js";
		}else if(url.contains("chunk-e6de.13bd6596.js"))
		{
			return "dist/static/js/" + "chunk-e6de.13bd6596.js";
		}else if(url.contains("chunk-elementUI.d14ac6ed.js"))
		{
			return "dist/static/js/" + "chunk-elementUI.d14ac6ed.js";
		}else if(url.contains("chunk-libs.d8d6a707.js"))
		{
			return "dist/static/js/" + "chunk-libs.d8d6a707.js";
		}else if(url.contains("LCFh.ba2ae847.js"))
		{
			return "dist/static/js/" + "LCFh.ba2ae847.js";
		}else if(url.contains("tinymce.min.js"))
		{
			// tinymce.min.js is taken from dist/static/tinymce4.7.5/ rather than the js folder,
			// for a URL with this name from any host.
			return "dist/static/tinymce4.7.5/" + "tinymce.min.js";
		}
		else
			return "";
	}
	
}
