/*
 * Fingerprint helpers built on FingerprintManagerCompat. checkFingerPrint reports whether
 * fingerprint use is possible (-1 unavailable, 0 nothing enrolled, 1 ready) and caches whether the
 * platform API exists in SharedPreferences. startFingerPrint builds a cipher over an Android
 * Keystore AES key that requires user authentication and starts a scan, returning a signal for
 * cancelling it. changeFingerprintState and the timer task form a shared countdown that turns the
 * checkFingerprintState flag off until about 30 one-second ticks have passed.
 */
package com.jalsarex.rootlibs.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;
import androidx.core.content.PermissionChecker;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import java.security.Key;
import java.security.KeyStore;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class FingerprintUtil {

    /**
     * SharedPreferences file name and the key inside it that caches whether the fingerprint API
     * class exists.
     */
    private static String SETTING_FINGER_PRINT = "sunrise_setting_finger_print";
    private static String HAS_FINGER_PRINT_API = "sunrise_has_finger_print_api";
    /**
     * Volatile because the timer thread sets it back to true while other threads read it through
     * isCheckFingerprintState.
     */
    private static volatile boolean checkFingerprintState = true;
    /**
     * Seconds left in the countdown; it is reset to 30 when it reaches zero.
     */
    private static int lastTime = 30;
    private static Timer timer;
    /**
     * Last result of checkFingerPrint, using the same -1/0/1 codes.
     */
    private static int haspermission = -1;

    /**
     * Wraps the Android Keystore and builds the CryptoObject that authenticate needs.
     */
    private static class KeyStores {
        private static String KEY_NAME = "com.example.android.sample.fingerprint_authentication_key";
        private static String KEYSTORE_NAME = "AndroidKeyStore";
        private static String TRANSFORMATION = "AES/CBC/PKCS7Padding";
        private final static String KEY_ALGORITHM = "AES";
        private final static String ENCRYPTION_PADDING = "PKCS7Padding";
        private final static String BLOCK_MODE = "CBC";
        private KeyStore keyStore;

        public KeyStores() {
            try {
                keyStore = KeyStore.getInstance(KEYSTORE_NAME);
                // The Android Keystore needs load(null) before use; if it fails, keyStore may stay
                // unusable and later calls will throw.
                keyStore.load(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns null when the cipher cannot be built; that null is passed straight on to
         * authenticate.
         */
        public FingerprintManagerCompat.CryptoObject buildCryptoObject() {
            FingerprintManagerCompat.CryptoObject cryptoObject = null;
            try {
                Cipher cipher = createCipher();
                cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return cryptoObject;
        }

        private Cipher createCipher() throws Exception {
            Cipher cipher;
            try {
                Key key = getKey();

                cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.ENCRYPT_MODE | Cipher.DECRYPT_MODE, key);
            } catch (Exception e) {
                e.printStackTrace();
                // Deleting the entry makes the next getKey call generate a fresh key instead of
                // reusing the one that failed.
                keyStore.deleteEntry(KEY_NAME);
                throw new Exception("Could not create the cipher for fingerprint authentication.", e);
            }
            return cipher;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        private Key getKey() throws Exception {
            Key secretKey;
            // The key is generated only on first use, so later calls reuse the same keystore
            // entry.
            if (!keyStore.isKeyEntry(KEY_NAME)) {
                createKey();
            }

            secretKey = keyStore.getKey(KEY_NAME, null);

            return secretKey;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        private void createKey() throws Exception {
            KeyGenParameterSpec.Builder builder;
            KeyGenerator mKeyGenerator;

            mKeyGenerator = KeyGenerator.getInstance(KEY_ALGORITHM, KEYSTORE_NAME);
            builder = new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(BLOCK_MODE)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(ENCRYPTION_PADDING);

            mKeyGenerator.init(builder.build());
            mKeyGenerator.generateKey();
        }

    }

    /**
     * Returns -1 for a null context, a missing API class or a check that fails, and otherwise the
     * code from checkPermission. The cached flag saves repeating the class lookup on later calls.
     */
    public static int checkFingerPrint(Context context) {
        if (context == null) {
            return -1;
        }
        SharedPreferences sp = context.getSharedPreferences(SETTING_FINGER_PRINT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        try {
            if (sp.contains(HAS_FINGER_PRINT_API)) {
                boolean state = sp.getBoolean(HAS_FINGER_PRINT_API, false);
                haspermission = state ? checkPermission(context) : -1;
                return haspermission;
            } else {
                // Throws ClassNotFoundException when the platform lacks the fingerprint API; the
                // catch below then caches false.
                Class.forName("android.hardware.fingerprint.FingerprintManager");
                editor.putBoolean(HAS_FINGER_PRINT_API, true);
                haspermission = checkPermission(context);
            }
        } catch (Exception e) {
            editor.putBoolean(HAS_FINGER_PRINT_API, false);
            haspermission = -1;
            e.printStackTrace();
        }
        editor.apply();
        editor.commit();
        return haspermission;
    }

    /**
     * Creates a new keystore wrapper and key lookup on each call. The returned signal is what
     * cancels this scan; it is null only when context is null.
     */
    public static CancellationSignal startFingerPrint(Context context, FingerprintManagerCompat.AuthenticationCallback callbacks) {
        if (context == null) {
            return null;
        }
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
        CancellationSignal mCancellationSignal = new CancellationSignal();
        KeyStores keyStores = new KeyStores();
        // Flags are 0 and no Handler is given; results arrive through callbacks.
        manager.authenticate(keyStores.buildCryptoObject(), 0, mCancellationSignal, callbacks, null);
        return mCancellationSignal;
    }

    /**
     * Synchronized with the timer task so that only one timer runs. Repeated calls during a
     * countdown only clear the flag again and do not restart the count.
     */
    public static synchronized void changeFingerprintState() {
        checkFingerprintState = false;
        if (timer == null) {
            timer = new Timer();
            TimerTask mTimerTask = new MTimerTask();
            // The first tick runs at once, so lastTime goes from 30 to 29 immediately and reaches
            // 0 on the tick about 29 seconds later.
            timer.schedule(mTimerTask, 0, 1000);
        }
    }

    private static class MTimerTask extends TimerTask {
        @Override
        public void run() {
            synchronized (FingerprintUtil.class) {
                lastTime--;
                // When the count reaches zero it resets to 30, turns the flag back on and drops
                // the timer, so the next changeFingerprintState starts a new one.
                if (lastTime == 0) {
                    lastTime = 30;
                    checkFingerprintState = true;
                    timer.cancel();
                    timer = null;
                }
            }
        }
    }


    /**
     * Returns -1 when permission or hardware is missing, 0 when hardware exists but no fingerprint
     * is enrolled, and 1 when both exist.
     */
    private static int checkPermission(Context context) {
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
        if (selfPermissionGranted(context, Manifest.permission.USE_FINGERPRINT)) {
            if (!manager.isHardwareDetected()) {
                return -1;
            } else if (!manager.hasEnrolledFingerprints()) {
                return 0;
            } else {
                return 1;
            }
        } else {
            manager.hasEnrolledFingerprints();
            return -1;
        }
    }


    public static int getLastTime() {
        return lastTime;
    }

    public static boolean isCheckFingerprintState() {
        return checkFingerprintState;
    }

    /**
     * Stays false below Android M, so checkPermission returns -1 on those versions. Apps targeting
     * M or later use the context check; older targets use PermissionChecker, which also covers
     * app-ops state.
     */
    private static boolean selfPermissionGranted(Context context, String permission) {
        boolean result = false;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int targetSdkVersion = info.applicationInfo.targetSdkVersion;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (targetSdkVersion >= Build.VERSION_CODES.M) {
                    result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                } else {
                    result = PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
}
