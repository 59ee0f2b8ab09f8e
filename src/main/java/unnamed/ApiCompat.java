/*
 * Static helpers that call newer Android framework APIs directly, with no version check in any
 * method body. They copy EncoderProfiles into plain data objects, fetch this app's package info
 * and typed parcelables, read the camera's recommended ten-bit dynamic range profile, and read
 * accessibility node fields.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.media.EncoderProfiles;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class ApiCompat {
    /**
     * Copies each audio and video profile field by field into new lists in source order, then
     * passes both lists, the default duration and the recommended file format to
     * EncoderProfilesData.create. An empty source list gives an empty list.
     */
    public static EncoderProfilesData fromEncoderProfiles(EncoderProfiles profiles) {
        int defaultDurationSeconds = profiles.getDefaultDurationSeconds();
        int recommendedFileFormat = profiles.getRecommendedFileFormat();

        List<EncoderProfiles.AudioProfile> sourceAudioProfiles = profiles.getAudioProfiles();
        List<AudioProfileData> audioProfiles = new ArrayList<>();
        for (EncoderProfiles.AudioProfile audioProfile : sourceAudioProfiles) {
            int codec = audioProfile.getCodec();
            String mediaType = audioProfile.getMediaType();
            int bitrate = audioProfile.getBitrate();
            int sampleRate = audioProfile.getSampleRate();
            int channels = audioProfile.getChannels();
            int profile = audioProfile.getProfile();

            // The media type goes last here, while VideoProfileData takes it second, so keep each
            // constructor's argument order in mind when editing.
            AudioProfileData profileValue = new AudioProfileData(codec, bitrate, sampleRate, channels, profile, mediaType);
            audioProfiles.add(profileValue);
        }

        List<EncoderProfiles.VideoProfile> sourceVideoProfiles = profiles.getVideoProfiles();
        List<VideoProfileData> videoProfiles = new ArrayList<>();
        for (EncoderProfiles.VideoProfile videoProfile : sourceVideoProfiles) {
            int codec = videoProfile.getCodec();
            String mediaType = videoProfile.getMediaType();
            int bitrate = videoProfile.getBitrate();
            int frameRate = videoProfile.getFrameRate();
            int width = videoProfile.getWidth();
            int height = videoProfile.getHeight();
            int profile = videoProfile.getProfile();
            int bitDepth = videoProfile.getBitDepth();
            int chromaSubsampling = videoProfile.getChromaSubsampling();
            int hdrFormat = videoProfile.getHdrFormat();

            VideoProfileData profileValue = new VideoProfileData(codec, mediaType, bitrate, frameRate, width, height, profile, bitDepth, chromaSubsampling, hdrFormat);
            videoProfiles.add(profileValue);
        }

        return EncoderProfilesData.create(defaultDurationSeconds, recommendedFileFormat, audioProfiles, videoProfiles);
    }

    /**
     * Looks up this app's own package by context.getPackageName() with empty flags (0), and lets
     * NameNotFoundException reach the caller.
     */
    public static PackageInfo getPackageInfoCompat(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        PackageManager.PackageInfoFlags packageInfoFlags = PackageManager.PackageInfoFlags.of(0L);
        return packageManager.getPackageInfo(context.getPackageName(), packageInfoFlags);
    }

    public static Object getParcelableCompat(Bundle bundle, String extra, Class cls) {
        return bundle.getParcelable(extra, cls);
    }

    /**
     * The key comes before the bundle here, unlike getParcelableCompat, and any Parcelable element
     * type is accepted.
     */
    public static Object[] getParcelableArrayCompat(String extra, Bundle bundle) {
        return bundle.getParcelableArray(extra, Parcelable.class);
    }

    /**
     * The getClass calls only force a NullPointerException on a null argument or key; the argument
     * is then cast, so it must also implement CameraCharacteristicsSource.
     */
    public static DynamicRangeProfile getDynamicRangeProfile(CameraInfoSource cameraInfo) {
        cameraInfo.getClass();
        CameraCharacteristics.Key<Long> key = CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE;
        key.getClass();
        CameraCharacteristicsSource cameraCharacteristics = (CameraCharacteristicsSource) cameraInfo;
        Long value = (Long) cameraCharacteristics.get(key);
        // With no recommended profile reported the result is null; otherwise the Long value is the
        // key into DynamicRangeProfiles.PROFILES.
        if (value != null) {
            return (DynamicRangeProfile) DynamicRangeProfiles.PROFILES.get(value);
        }

        return null;
    }

    public static String uniqueIdOf(AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    public static boolean isTextSelectableCompat(AccessibilityNodeInfo info) {
        return info.isTextSelectable();
    }
}
