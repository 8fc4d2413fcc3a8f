/*
 * Media player prepared-callback that turns on looping as soon as the player is ready.
 */
package app.home;

import android.media.MediaPlayer;

import app.splash.SplashScreenFragment;

import com.daltetia.android.screen.home.HomeActivity;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener
{
	@Override
	public final void onPrepared(MediaPlayer mediaPlayer)
	{
		// Both branches set looping the same way. Variant 0 reads HomeActivity.DEFAULT_STATE, and
		// any other value reads SplashScreenFragment.DEFAULT_STATE.
		switch(variant)
		{
		case 0:
		{
			int state = HomeActivity.DEFAULT_STATE;
			mediaPlayer.setLooping(true);
			return;
		}
		default:
		{
			int state = SplashScreenFragment.DEFAULT_STATE;
			mediaPlayer.setLooping(true);
			return;
		}
		}
	}

	public LoopingPreparedListener(int variant)
	{
		this.variant = variant;
	}
	
	public final int variant;
}
