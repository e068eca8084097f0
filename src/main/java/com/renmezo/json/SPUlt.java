/*
 * Reads and writes a handful of app settings: a first-launch marker, an ads on/off flag with its
 * link, title and image, and a language code. Each getter falls back to a default when its key was
 * never written, so callers get a usable value before any setter has run.
 */
package com.renmezo.json;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the "temp" preferences file, opened in private mode. Every setter writes synchronously
 * with commit() and returns whether the write succeeded.
 */
public class SPUlt {
    SharedPreferences _settings;
    Context _context;
    public SPUlt(Context cxt){
        _context = cxt;
        _settings = cxt.getSharedPreferences("temp", Context.MODE_PRIVATE);
    }

    /**
     * Reads and clears the flag in one call, so it returns true only until a clearing commit
     * succeeds; a second call then returns false. If that commit fails, the flag stays true and
     * the next call reports a first launch again.
     */
    public boolean isFirstLaunch(){
        boolean isFirstLaunch = _settings.getBoolean("isFirstLaunch", true);
        if(isFirstLaunch) _settings.edit().putBoolean("isFirstLaunch", false).commit();
        return isFirstLaunch;
    }

    public boolean getAds(){
        return  _settings.getBoolean("is_ads", false);
    }

    public boolean setAds(boolean _val){
        return _settings.edit().putBoolean("is_ads", _val).commit();
    }

    public String getAdsUrl(){
        return _settings.getString("ads_url", "");
    }

    public boolean setAdsUrl(String url){
        return _settings.edit().putString("ads_url", url).commit();
    }

    public String getAdsTitle(){
        return _settings.getString("ads_title", "");
    }

    public boolean setAdsTitle(String title){
        return _settings.edit().putString("ads_title", title).commit();
    }

    public String getAdsImg(){
        return _settings.getString("ads_img", "");
    }

    public boolean setAdsImg(String img){
        return _settings.edit().putString("ads_img", img).commit();
    }

    /**
     * Falls back to "vi" until setLanguage has stored another code.
     */
    public String getLanguage(){
        return  _settings.getString("language", "vi");
    }

    public boolean setLanguage(String _val){
        return _settings.edit().putString("language", _val).commit();
    }
}
