/*
 * Loads images into ImageViews with Picasso, and each method chooses its own fallback drawables.
 * An empty or null url sets the fallback directly, with no request. A url not starting with "http"
 * is treated as relative and prefixed with Constants.getBaseUrl("3"). getImageList splits a
 * pipe-joined string into a list of paths.
 */
package com.lanrotra.upb.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanrotra.upb.Constants;
import com.lanrotra.upb.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PicassoUtil {
    public static void setPic(Context context, ImageView pic, String url){
        if(TextUtils.isEmpty(url)){
            pic.setImageResource(R.drawable.loadederror);
            return;
        }
        // The "http" prefix also matches https. Example: "/img/a.png" becomes the base url
        // followed by "/img/a.png".
        if(!url.startsWith("http")){
            url= Constants.getBaseUrl("3")+url;
        }
        Picasso.with(context).load(url).placeholder(R.drawable.loaddefault).error(R.drawable.loadederror).into(pic);
    }
    public static void setHead(Context context, ImageView pic, String url){
        if(TextUtils.isEmpty(url)){
            pic.setImageResource(R.drawable.defaulthead);
            return;
        }
        if(!url.startsWith("http")){
            url=Constants.getBaseUrl("3")+url;
        }
        // Skips the Picasso request when no view was given.
        if(pic==null){
            return;
        }
        Picasso.with(context).load(url).error(R.drawable.defaulthead).into(pic);
    }
    public static void setIcon(Context context, ImageView pic, String url){
        if(TextUtils.isEmpty(url)){
            pic.setImageResource(R.drawable.loaddefault);
            return;
        }
        if(!url.startsWith("http")){
            url=Constants.getBaseUrl("3")+url;
        }
        Picasso.with(context).load(url).error(R.drawable.loaddefault).into(pic);
    }
    public static void setTitleIcon(Context context, ImageView pic, String url){
        if(TextUtils.isEmpty(url)){
            pic.setImageResource(R.drawable.loaddefault);
            return;
        }
        if(!url.startsWith("http")){
            url=Constants.getBaseUrl("3")+url;
        }
        Picasso.with(context).load(url).error(R.drawable.loaddefault).into(pic);
    }
    public static void setBannerIcon(Context context, ImageView pic, String url){
        if(TextUtils.isEmpty(url)){
            pic.setImageResource(R.drawable.loaddefault);
            return;
        }
        if(!url.startsWith("http")){
            url=Constants.getBaseUrl("3")+url;
        }
        Picasso.with(context).load(url).error(R.drawable.loaddefault).into(pic);
    }
    public static void setPicRiver(Context context, ImageView pic, String url){
        if(TextUtils.isEmpty(url)){
            pic.setImageResource(R.drawable.loadederror);
            return;
        }
        if(!url.startsWith("http")){
            // River images get an extra segment: "a.jpg" becomes the base url followed by
            // "/river/a.jpg".
            url=Constants.getBaseUrl("3")+"/river/"+url;
        }
        Picasso.with(context).load(url).error(R.drawable.loadederror).into(pic);
    }
    /**
     * The caller's drawable serves as the empty-url image, the placeholder and the error image
     * alike.
     */
    public static void setPicWithDefault(Context context, ImageView pic, String url,int drawableId){
        if(TextUtils.isEmpty(url)){
            pic.setImageResource(drawableId);
            return;
        }
        if(!url.startsWith("http")){
            url=Constants.getBaseUrl("3")+url;
        }
        Picasso.with(context).load(url).placeholder(drawableId).error(drawableId).into(pic);
    }
    /**
     * Reads a local file, so no base url is added; a missing file shows loadederror after the
     * placeholder.
     */
    public static void setPicWithFile(Context context, ImageView pic, String filePath){
        if(TextUtils.isEmpty(filePath)){
            pic.setImageResource(R.drawable.loadederror);
            return;
        }
        File  img=new File(filePath);
        Picasso.with(context).load(img).placeholder(R.drawable.loaddefault).error(R.drawable.loadederror).into(pic);
    }
    public static List<String> getImageList(String picStr){
        if(TextUtils.isEmpty(picStr)){
            return new ArrayList<>();
        }else {
            // The character class matches a literal pipe, because a bare "|" regex would split
            // between every character. "a.jpg|b.jpg" gives [a.jpg, b.jpg], and trailing empty
            // parts are dropped. This branch returns a fixed-size list, so add or remove throws,
            // unlike the empty ArrayList above.
            return Arrays.asList(picStr.split("[|]"));
        }
    }
}
