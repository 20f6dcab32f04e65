/*
 * Prepares a fullscreen, always-on window and wraps a cocos2d GL surface in an AdMob smart banner
 * view. It then attaches the shared director to that surface, with a 60 fps interval and 32-bit
 * textures. Subclasses run their first scene after super.onCreate returns, once the director is
 * attached. The director is paused and resumed in step with the activity.
 */
package com.admob.test.samurai;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.admob.integration.libs.Admob;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGSize;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before any content view is set, so this stays ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	

        
        CCGLSurfaceView glSurfaceView = new CCGLSurfaceView(this);
        
        // The banner wrapper, not the GL surface itself, becomes the content view below.
        View smartBannerView = Admob.get().skSmartBannerForCocos(glSurfaceView, 1);
			    
		CCDirector.sharedDirector().getActivity().setContentView(smartBannerView,createLayoutParams());
		
		CGSize size = CCDirector.sharedDirector().winSize();
		CCDirector.sharedDirector().setScreenSize(size.width, size.height);
				
		// Attaching binds the director's rendering to the GL surface, so scenes started by
		// subclasses draw there.
		CCDirector.sharedDirector().attachInView(glSurfaceView);

		CCDirector.sharedDirector().setDeviceOrientation(2);

		/*
		 * Draw at most 60 frames per second.
		 */
        CCDirector.sharedDirector().setAnimationInterval(1.0f/60.0f);
		
		/*
		 * Hide the FPS display.
		 */
		CCDirector.sharedDirector().setDisplayFPS(false);
        
        /*
		 * Choose the pixel format that will be used for textures.
		 */     
        CCTexture2D.setDefaultAlphaPixelFormat(Bitmap.Config.ARGB_8888);
		
	}
	/**
	 * Builds the largest 3:2 box that fits the display. A 1280x720 screen has ratio 1.78, so the
	 * height stays 720 and the width becomes round(720*1.5) = 1080. An 800x600 screen (ratio 1.33)
	 * keeps width 800 and gets height round(800/1.5) = 533.
	 */
	private WindowManager.LayoutParams createLayoutParams() 
	{
		DisplayMetrics dm = new DisplayMetrics();
		CCDirector.sharedDirector().getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		int adsHeight;
		int adsWidth;
		
		float screenHeight = dm.heightPixels; 
		float screenWidth = dm.widthPixels;
		
		float screenRatio = screenWidth / screenHeight;
		
		// Fit a 3:2 area inside the screen.
		if (screenRatio < (3f/2f)) {
			adsWidth = dm.widthPixels;
			adsHeight = Math.round(adsWidth / (3f/2f));
		} else {
			adsHeight = dm.heightPixels;
			adsWidth = Math.round(adsHeight * (3f/2f));
		}

		WindowManager.LayoutParams params = new WindowManager.LayoutParams(adsWidth, adsHeight,
				WindowManager.LayoutParams.TYPE_APPLICATION, 0, PixelFormat.OPAQUE);
		
		// Centering leaves the unused strip split on both sides of the box.
		params.gravity = Gravity.CENTER;
		return params;
	}
	@Override
	protected void onResume() {
		/*
		 * Resume the CCDirector singleton when the application is resumed.
		 */
		CCDirector.sharedDirector().resume();
		super.onResume();
	}
		
	@Override
	protected void onPause() {
		/*
		 * Pause the CCDirector singleton when the application is paused.
		 */
		CCDirector.sharedDirector().pause();
		super.onPause();		
	}
}
