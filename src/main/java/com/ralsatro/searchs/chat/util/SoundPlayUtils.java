/*
 * Loads two notification sounds into one static SoundPool and plays them by sound id.
 */
package com.ralsatro.searchs.chat.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.ralsatro.searchs.R;

public class SoundPlayUtils {
    static Context mContext ;
    public static SoundPlayUtils soundPlayUtils;
    public static SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);

    /**
     * Reuses one instance but loads both sounds again on each call. The ids returned by load are
     * not kept, so play depends on the caller passing a matching id.
     */
    public static SoundPlayUtils init(Context context) {
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtils();
        }
        mContext = context;

        mSoundPlayer.load(mContext, R.raw.tts_dididi, 1);
        mSoundPlayer.load(mContext, R.raw.tts_order, 1);
        return soundPlayUtils;
    }

    //第2和第3个参数分别是左右声道音量，范围为0~1；
    //第4个参数代表音频流的优先级，0为最低；
    //第5个参数是指是否循环播放，0为不循环播放，-1为循环播放；
    //第6个参数代表回放速度，其范围为0.5~2.0，1代表正常速度
    public static void play(int index) {
        mSoundPlayer.play(index, 1, 1, 0, 0, 1);
    }
}
