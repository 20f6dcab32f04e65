/*
 * After the base setup, loads saved progress and audio flags, registers itself in G.m_activity and
 * runs the main view scene. Sound effects and background music play through the shared
 * SoundEngine, with raw resources looked up by name. The volume keys are mapped to the music
 * stream. A score is posted to Facebook through an authorize-then-publish dialog chain whose
 * callbacks land on this class. Back forfeits the current tournament and ends the whole process.
 */
package com.admob.test.samurai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.admob.test.samurai.G.BGM_ID;
import com.admob.test.samurai.G.EFFECT_ID;
import com.admob.test.samurai.scene.MainViewLayer;
import com.nextpeer.android.Nextpeer;
import com.nextpeer.android.facebook.android.DialogError;
import com.nextpeer.android.facebook.android.Facebook;
import com.nextpeer.android.facebook.android.Facebook.DialogListener;
import com.nextpeer.android.facebook.android.FacebookError;
import com.ninja.sumaray.patr.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class TitleActivity extends BaseActivity implements DialogListener{
	public static final String GAME_PREFERENCES = "GamePrefs";

	public SoundEngine m_pSoundEngine = SoundEngine.sharedEngine();    
    public int mBackId,mEffectId;
    public Resources res;
    /**
     * Audio flags are stored as ints, with 1 meaning on. They are saved and restored with the
     * other settings, and onResume resumes music only when m_bBGM is 1.
     */
    public int m_bBGM = 1;
    public int m_bEffect = 1;
    public String[] musicnames;
    Facebook fb;
	/**
	 * Holds the score between onFacebook and the later onComplete that posts it.
	 */
	private int score;
    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
		super.onCreate(savedInstanceState);
		// Settings load before the first scene is built, so anything that scene reads from G
		// already holds the stored values; G.m_activity is assigned before the scene as well.
		loadSettings();
		res = getResources();
		G.m_activity=this;  
		CCDirector.sharedDirector().runWithScene(MainViewLayer.scene(TitleActivity.this));
	}
	/**
	 * Each name from the musicname array is lowercased with the default locale and resolved as a
	 * raw resource of this package before preloading. getIdentifier returns 0 for a name with no
	 * match.
	 */
	@SuppressLint("DefaultLocale") public void preinitSound()
	{
		 musicnames = res.getStringArray(R.array.musicname);
		 for(int i = 0; i < musicnames.length; i++)
		 {		
			 int id = res.getIdentifier(musicnames[i].toLowerCase(),  "raw", getPackageName());
			 m_pSoundEngine.preloadEffect(TitleActivity.this, id);
		 }
	}
	/**
	 * Resolves the effect's raw resource by name and plays it. Every EFFECT_ID has a case, and
	 * E_KILLING reuses the land sound of E_LANDING. Muting is done through the effects volume, not
	 * here.
	 */
	public void playSystemEffect(EFFECT_ID eEffect)
	{		
	   	 switch(eEffect)
      	 {
        	case E_CLICK:
        		mEffectId = res.getIdentifier("button_click",  "raw", getPackageName());   
        		break;
        	case E_JUMP:
        		mEffectId = res.getIdentifier("jump",  "raw", getPackageName());   
        		break;
        	case E_LANDING:
        		mEffectId = res.getIdentifier("land",  "raw", getPackageName());   
        		break;
        	case E_COIN:
        		mEffectId = res.getIdentifier("catch_coin",  "raw", getPackageName());   
        		break; 
        	case E_KILLING:
        		mEffectId = res.getIdentifier("land",  "raw", getPackageName());   
        		break;
        	case E_HERO_DIE :
        		mEffectId = res.getIdentifier("hero_die",  "raw", getPackageName());
        		break;
        	case E_BEE_EFFECT :
        		mEffectId = res.getIdentifier("bee_effect",  "raw", getPackageName());
        		break;
        	case E_BIRD_EFFECT:
        		mEffectId = res.getIdentifier("bird_effect",  "raw", getPackageName());
        		break;
        	case E_NINJA_EFFECT:
        		mEffectId = res.getIdentifier("ninja_effect",  "raw", getPackageName());
        		break;
        	case E_PANDA_EFFECT:
        		mEffectId = res.getIdentifier("panda_effect",  "raw", getPackageName());
        		break;
        	case E_SQUIRREL_EFFECT:
        		mEffectId = res.getIdentifier("squirrel_effect",  "raw", getPackageName());
        		break;     		
        	case E_BESTSCORE_EFFECT:
        		mEffectId = res.getIdentifier("star_explosion",  "raw", getPackageName());
        		break;
        	case E_POWERNINJA_EFFECT:
        		mEffectId = res.getIdentifier("powerninja",  "raw", getPackageName());
        		break;
        	case E_POWERBIRD_EFFECT:
        		mEffectId = res.getIdentifier("powerbird",  "raw", getPackageName());
        		break;
        	case E_POWERSQURREL_EFFECT:
        		mEffectId = res.getIdentifier("squrrelpower",  "raw", getPackageName());
        		break;
        	case E_RUN:
        		mEffectId = res.getIdentifier("run",  "raw", getPackageName());
        		break;
        	default:
        		break;        		
        }
        m_pSoundEngine.playEffect(TitleActivity.this, mEffectId);
	}
	public void playBackground(BGM_ID eBgm)
	{		
		// Resets the music volume to full before starting; the title track is preloaded and then
		// played looping.
		m_pSoundEngine.setSoundVolume(1.0f);	
		switch(eBgm)
	     {
	       case B_TITLE: 
	        	mBackId = res.getIdentifier("bgm",  "raw", getPackageName());	        	
	        	m_pSoundEngine.preloadSound(TitleActivity.this, mBackId);
	        	m_pSoundEngine.playSound(TitleActivity.this, mBackId, true);    		    
	        	break;
	       default:
	        	break;
      }
	}
     public void stopBackground()
     {
    	 m_pSoundEngine.pauseSound();
    	 m_pSoundEngine.stopEffect(TitleActivity.this, mBackId);    	 
     }
     public void playEffect()
     {
    	 // Effects are muted and unmuted only by volume: 1.0 here and 0.0 in stopEffect.
    	 m_pSoundEngine.setEffectsVolume(1.0f);
     }
     public void stopEffect()
     {
    	 m_pSoundEngine.setEffectsVolume(0.0f);
     }
     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) 
 	 {
 		AudioManager audiomanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);        
 		switch (keyCode) 
 		{
	        case KeyEvent.KEYCODE_VOLUME_UP:
	        	audiomanager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 
				AudioManager.FLAG_SHOW_UI);
	            break; 
	        case KeyEvent.KEYCODE_VOLUME_DOWN:
	        	audiomanager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
	            break;
	        default:
	            break;
 		}
 		// Other keys still reach the base handler, but true is returned for every key, so each one
 		// is reported as handled.
 		super.onKeyDown(keyCode, event);
 		return true;
 	 }
	public void onFacebook(int finalScore) 
	{
		score = finalScore;
		
		fb = new Facebook(G.FACEBOOK_APP_ID);
		// This activity is the dialog listener, so the authorize result arrives in onComplete,
		// which then opens the publish dialog.
		fb.authorize(TitleActivity.this, new String[] {"publish_stream","read_stream","offline_access"},TitleActivity.this);
		
	}
	public void loadSettings()
	{
		// Each stored value defaults to its current one, so a missing key leaves it unchanged. The
		// keys match those written by saveSettings.
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		
		G.g_nGems = settings.getInt("Gems", G.g_nGems);
		G.g_nBestDistance = settings.getInt("BestDistance", G.g_nBestDistance);
		m_bBGM = settings.getInt("BGM", m_bBGM);
		m_bEffect = settings.getInt("Effect", m_bEffect);	
 		G.g_nCoins = settings.getInt("Coins", G.g_nCoins);

	}
	public void saveSettings()
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		  
		SharedPreferences.Editor prefEditor = settings.edit();
		prefEditor.putInt("Gems", G.g_nGems);
		prefEditor.putInt("BestDistance", G.g_nBestDistance);
		prefEditor.putInt("BGM", m_bBGM);
		prefEditor.putInt("Effect", m_bEffect);
		prefEditor.putInt("Coins", G.g_nCoins);
		// commit writes synchronously and returns only after the preferences are saved.
		prefEditor.commit();
	}
	@Override
	public void onBackPressed() 
	{			
		m_pSoundEngine.realesAllSounds();
		
		// The forfeit is reported before the process is killed, because nothing runs after
		// killProcess.
		Nextpeer.reportForfeitForCurrentTournament();

		finish();
		Process.killProcess(Process.myPid());
		
	}
	@Override
	public void onResume() {
		super.onResume();
		// The base onResume has already resumed the director, and music restarts only if it is
		// enabled.
		if (m_bBGM == 1)
			m_pSoundEngine.resumeSound();
	}
	@Override
	public void onPause() {
		super.onPause();
		m_pSoundEngine.pauseSound();		
	}
	@Override 
	protected void onDestroy()
	{
		// The director ends with the activity, so a stop and return keep the running scene.
		CCDirector.sharedDirector().end();
		super.onDestroy();
	}
	@Override 
	protected void onStart()
	{		
		Nextpeer.onStart();
		super.onStart();
	}
	@Override
	public void onComplete(Bundle values) 
	{
		// An empty bundle ends the chain. A bundle with post_id comes from a finished publish. Any
		// other bundle, such as the authorize result, opens the stream.publish dialog with this
		// activity as listener, so its result comes back here.
		if (values.isEmpty()) {
			return;
		}
		if (values.containsKey("post_id")) {
			// The score has already been posted.
		} else {
		          
			try
			{
				Bundle parameters = new Bundle();
				parameters.putString("message", String.format("The your score is + %d", score));
				fb.dialog(TitleActivity.this,"stream.publish",parameters,TitleActivity.this);				
			}
			catch(Exception ex)
			{
				// A failure opening the dialog is printed to standard output and otherwise
				// dropped.
				System.out.println(ex.getMessage());
			}
			
		}
	}

	/**
	 * Facebook errors, dialog errors and cancellation are ignored, and score keeps its value until
	 * the next onFacebook.
	 */
	@Override
	public void onFacebookError(FacebookError e) {
	}

	@Override
	public void onError(DialogError e) {
	}

	@Override
	public void onCancel() {
	}
}
