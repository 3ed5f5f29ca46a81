/*
 * Loads the sound effects and the two music tracks from internal asset folders when constructed
 * and keeps them in static fields, then puts all playback behind one shared on/off flag. Effects
 * sent through playFx are throttled by a counter that update() advances, so update() has to run
 * every frame for those effects to play. Music is tracked as a single current track: playMusic
 * stops the previous track and loops the new one, and toggleSound pauses or resumes it. onPause
 * and onResume save and restore the on/off state around a pause.
 */
package bb.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class BBSound {
    /**
     * Public statics are null until a BBSound is constructed, and every construction loads and
     * reassigns all of them.
     */
    public static Sound LETTER_TYPING;

    public static Sound EXPLOSION_1;
    public static Sound EXPLOSION_2;
    public static Sound EXPLOSION_3;

    public static Sound NB_BULLETS_LOTS;
    public static Sound NB_BULLETS_10;
    public static Sound NB_BULLETS_9;
    public static Sound NB_BULLETS_8;
    public static Sound NB_BULLETS_7;
    public static Sound NB_BULLETS_6;
    public static Sound NB_BULLETS_5;
    public static Sound NB_BULLETS_4;
    public static Sound NB_BULLETS_3;
    public static Sound NB_BULLETS_2;
    public static Sound NB_BULLETS_1;
    public static Sound NB_BULLETS_0;

    public static Sound RELOAD;
    public static Sound GAME_OVER;
    public static Sound NOT_ALLOWED;

    public static Music MUSIC_MENU;
    public static Music MUSIC_GAME;


    /**
     * These three are static and shared by every instance, while the volumes and the effect
     * counter belong to each instance.
     */
    private static boolean _wasSoundPlayingBeforePause;
    private static boolean _isSoundOn;
    private static Music _currentMusic;

    /**
     * Counts update() calls since the last throttled effect. Trace: after a play it is 0, then
     * update() makes it 1, 2, 3, and only at 3 does playFx play again, so at most one throttled
     * effect every three frames.
     */
    private int _incrementBetweenFx;

    private float _theVolumeFx;
    private float _theVolumeMusic;






    public BBSound() {
        setup();

        _theVolumeFx = 0.5f;
        _theVolumeMusic = 0.5f;
    }
    private void setup() {
        LETTER_TYPING = loadSound("letterTyping_1.mp3");
        EXPLOSION_1 = loadSound("explosion1.mp3");
        EXPLOSION_2 = loadSound("explosion2.mp3");
        EXPLOSION_3 = loadSound("explosion3.mp3");
        RELOAD = loadSound("reload.mp3");
        NB_BULLETS_LOTS = loadSound("lots_of_bullets_remaining.mp3");
        NB_BULLETS_10 = loadSound("10bullets.mp3");
        NB_BULLETS_9 = loadSound("9bullets.mp3");
        NB_BULLETS_8 = loadSound("8bullets.mp3");
        NB_BULLETS_7 = loadSound("7bullets.mp3");
        NB_BULLETS_6 = loadSound("6bullets.mp3");
        NB_BULLETS_5 = loadSound("5bullets.mp3");
        NB_BULLETS_4 = loadSound("4bullets.mp3");
        NB_BULLETS_3 = loadSound("3bullets.mp3");
        NB_BULLETS_2 = loadSound("2bullets.mp3");
        NB_BULLETS_1 = loadSound("1bullets.mp3");
        NB_BULLETS_0 = loadSound("0bullets_shit.mp3");
        NOT_ALLOWED = loadSound("onNotAllowed.mp3");
        GAME_OVER = loadSound("gameOver.mp3");



        MUSIC_MENU = loadMusic("music_intro.mp3");
        MUSIC_GAME = loadMusic("music_game.mp3");

        _isSoundOn = true;
        // Starting at true means onResume turns sound back on if it is off, even when onPause was
        // never called.
        _wasSoundPlayingBeforePause = true;

        _incrementBetweenFx = 0;
    }
    private Sound loadSound(String filename) {
        // Effects are read from the internal assets under sound/fx/, and music under sound/music/.
        return Gdx.audio.newSound(Gdx.files.internal("sound/fx/" + filename));
    }

    private Music loadMusic(String filename) {
        return Gdx.audio.newMusic(Gdx.files.internal("sound/music/" + filename));
    }


    public void onPause() {
        // save the current state of sound
        _wasSoundPlayingBeforePause = _isSoundOn;
        // The old state is saved before toggling, so onResume can tell whether sound was on before
        // this pause or already off.
        if(_isSoundOn) this.toggleSound();


    }
    /**
     * The !_isSoundOn check keeps a second onResume from flipping sound back off.
     */
    public void onResume() {
        // put the sound's state back
        if(_wasSoundPlayingBeforePause && !_isSoundOn)this.toggleSound();
    }


    public void update() {
        _incrementBetweenFx++;


    }
    public void playFx(Sound sound) {
        // The counter resets even when sound is off, so the throttle window keeps running while
        // muted.
        if(_incrementBetweenFx > 2) {
            if(_isSoundOn)sound.play(_theVolumeFx);
            _incrementBetweenFx = 0;
        }
    }
    /**
     * Skips the throttle and leaves the counter untouched, so it neither waits for nor delays
     * throttled effects.
     */
    public void playFxWithNoIncrementLimit(Sound sound) {


        if(_isSoundOn)sound.play(_theVolumeFx);
    }

    public void playMusic(Music music) {



        // Asking for the track that is already current does nothing, so this can be called every
        // frame without restarting it. While sound is off the request is dropped and _currentMusic
        // is not updated, so unMute later resumes the old track, not this one.
        if((_currentMusic != music) && _isSoundOn) {



            if (_currentMusic != null) {
                _currentMusic.stop();
            }


            music.setLooping(true);
            music.setVolume(_theVolumeMusic);
            music.play();


            _currentMusic = music;
        }
    }
    public void stopFx(String id) {
    }
    public void stopMusic(){
        this.stopMusic(null);
    }
    /**
     * The id is ignored. Clearing _currentMusic lets a later playMusic start the same track again.
     */
    public void stopMusic(String id) {

        if(_currentMusic != null) _currentMusic.stop();
        _currentMusic = null;
    }
    /**
     * Pausing rather than stopping lets unMute resume from the same spot; neither method changes
     * _isSoundOn.
     */
    public void mute() {

        if(_currentMusic != null)_currentMusic.pause();

    }
    public void unMute() {

        if(_currentMusic != null)_currentMusic.play();
    }
    /**
     * Does the same as mute and unMute and leaves the sound flag unchanged.
     */
    public void pause() {
        if(_currentMusic != null)_currentMusic.pause();
    }
    public void resume() {
        if(_currentMusic != null)_currentMusic.play();
    }
    public boolean toggleSound() {



        // Effects read the flag when they play, so turning it off silences them too. The new state
        // is returned.
        _isSoundOn = !_isSoundOn;

        if(_isSoundOn) {

            unMute();
        } else {

            mute();
        }
        return _isSoundOn;
    }
    public boolean getIsSoundOn() {
        return _isSoundOn;
    }

    /**
     * Compares identity, so passing null returns true when no track is current.
     */
    public boolean getIsMusicPlaying(Music m) {
        return _currentMusic == m;
    }

}
