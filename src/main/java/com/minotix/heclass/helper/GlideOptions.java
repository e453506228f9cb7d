/*
 * Image-request options for Glide, typed to this class so chained calls keep returning
 * GlideOptions and not plain RequestOptions. The static "Of" factories start a new instance and
 * apply one setting to it. The few factories that take no argument build their instance once,
 * switch on auto-clone, and keep it in a static field for reuse. Every instance method calls the
 * RequestOptions method of the same name and casts the result back. That cast is what lets a chain
 * such as centerCropTransform().placeholder(id).override(100) keep its GlideOptions type from
 * start to end.
 */
package com.minotix.heclass.helper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Automatically generated from {@link com.bumptech.glide.annotation.GlideExtension} annotated classes.
 *
 * @see RequestOptions
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Cache behind fitCenterTransform(); it stays null until the first call and is reused after
     * that.
     */
    private static GlideOptions fitCenterTransform0;
    /**
     * Cache behind centerInsideTransform(), filled lazily the same way.
     */
    private static GlideOptions centerInsideTransform1;
    /**
     * Cache behind centerCropTransform(), filled lazily.
     */
    private static GlideOptions centerCropTransform2;
    /**
     * Cache behind circleCropTransform(), filled lazily.
     */
    private static GlideOptions circleCropTransform3;
    /**
     * Cache behind noTransformation(), filled lazily.
     */
    private static GlideOptions noTransformation4;
    /**
     * Cache behind noAnimation(), filled lazily.
     */
    private static GlideOptions noAnimation5;

    /**
     * @see RequestOptions#sizeMultiplierOf(float)
     */
    @CheckResult
    @NonNull
    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
        // The factory applies the multiplier to the target size, so 0.5 on a 200x100 target
        // decodes at about 100x50; values outside 0 to 1 break the FloatRange contract.
        return new GlideOptions().sizeMultiplier(value);
    }

    /**
     * @see RequestOptions#diskCacheStrategyOf(DiskCacheStrategy)
     */
    @CheckResult
    @NonNull
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        // Unlike the argument-free transform factories, every "Of" factory with an argument
        // returns a new instance on each call and caches nothing.
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    /**
     * @see RequestOptions#priorityOf(Priority)
     */
    @CheckResult
    @NonNull
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        // Only the priority differs from a default instance.
        return new GlideOptions().priority(priority);
    }

    /**
     * @see RequestOptions#placeholderOf(Drawable)
     */
    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        // Sets the placeholder shown while loading; it may be null, as annotated.
        return new GlideOptions().placeholder(drawable);
    }

    /**
     * @see RequestOptions#placeholderOf(int)
     */
    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@DrawableRes int id) {
        // Resource-id form of the placeholder factory; the id is used in place of a Drawable.
        return new GlideOptions().placeholder(id);
    }

    /**
     * @see RequestOptions#errorOf(Drawable)
     */
    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        // Sets the drawable shown if the load fails.
        return new GlideOptions().error(drawable);
    }

    /**
     * @see RequestOptions#errorOf(int)
     */
    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@DrawableRes int id) {
        // Resource-id form of the error factory.
        return new GlideOptions().error(id);
    }

    /**
     * @see RequestOptions#skipMemoryCacheOf(boolean)
     */
    @CheckResult
    @NonNull
    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        // Passing true makes the load skip the memory cache.
        return new GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    /**
     * @see RequestOptions#overrideOf(int, int)
     */
    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int width, int height) {
        // Fixes the decode size to width by height in place of the target's measured size.
        return new GlideOptions().override(width, height);
    }

    /**
     * @see RequestOptions#overrideOf(int)
     */
    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int size) {
        // Uses one value for both sides, so override(100) means 100 by 100.
        return new GlideOptions().override(size);
    }

    /**
     * @see RequestOptions#signatureOf(Key)
     */
    @CheckResult
    @NonNull
    public static GlideOptions signatureOf(@NonNull Key key) {
        // The key takes part in the cache key, so changing it keeps the load from matching an
        // older cached entry.
        return new GlideOptions().signature(key);
    }

    /**
     * @see RequestOptions#fitCenterTransform()
     */
    @CheckResult
    @NonNull
    public static GlideOptions fitCenterTransform() {
        // Built on the first call only. Because autoClone is enabled, a caller who chains more
        // settings onto the shared instance gets a modified copy instead of changing the cached
        // one.
        if (GlideOptions.fitCenterTransform0 == null) {
            GlideOptions.fitCenterTransform0 =
                    new GlideOptions().fitCenter().autoClone();
        }
        return GlideOptions.fitCenterTransform0;
    }

    /**
     * @see RequestOptions#centerInsideTransform()
     */
    @CheckResult
    @NonNull
    public static GlideOptions centerInsideTransform() {
        // Same lazy, auto-cloning cache pattern, here for centerInside.
        if (GlideOptions.centerInsideTransform1 == null) {
            GlideOptions.centerInsideTransform1 =
                    new GlideOptions().centerInside().autoClone();
        }
        return GlideOptions.centerInsideTransform1;
    }

    /**
     * @see RequestOptions#centerCropTransform()
     */
    @CheckResult
    @NonNull
    public static GlideOptions centerCropTransform() {
        // Same pattern, here for centerCrop.
        if (GlideOptions.centerCropTransform2 == null) {
            GlideOptions.centerCropTransform2 =
                    new GlideOptions().centerCrop().autoClone();
        }
        return GlideOptions.centerCropTransform2;
    }

    /**
     * @see RequestOptions#circleCropTransform()
     */
    @CheckResult
    @NonNull
    public static GlideOptions circleCropTransform() {
        // Same pattern, here for circleCrop.
        if (GlideOptions.circleCropTransform3 == null) {
            GlideOptions.circleCropTransform3 =
                    new GlideOptions().circleCrop().autoClone();
        }
        return GlideOptions.circleCropTransform3;
    }

    /**
     * @see RequestOptions#bitmapTransform(Transformation)
     */
    @CheckResult
    @NonNull
    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        // Not cached, because the result depends on the transformation passed in.
        return new GlideOptions().transform(transformation);
    }

    /**
     * @see RequestOptions#noTransformation()
     */
    @CheckResult
    @NonNull
    public static GlideOptions noTransformation() {
        // Cached like the other argument-free factories, with every transformation turned off.
        if (GlideOptions.noTransformation4 == null) {
            GlideOptions.noTransformation4 =
                    new GlideOptions().dontTransform().autoClone();
        }
        return GlideOptions.noTransformation4;
    }

    /**
     * @see RequestOptions#option(Option, T)
     */
    @CheckResult
    @NonNull
    public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T t) {
        // The generic option stores any typed value under its key; T ties the value's type to the
        // option's.
        return new GlideOptions().set(option, t);
    }

    /**
     * @see RequestOptions#decodeTypeOf(Class)
     */
    @CheckResult
    @NonNull
    public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        // Sets the resource class to decode into.
        return new GlideOptions().decode(clazz);
    }

    /**
     * @see RequestOptions#formatOf(DecodeFormat)
     */
    @CheckResult
    @NonNull
    public static GlideOptions formatOf(@NonNull DecodeFormat format) {
        // Chooses the decode format used for bitmaps.
        return new GlideOptions().format(format);
    }

    /**
     * @see RequestOptions#frameOf(long)
     */
    @CheckResult
    @NonNull
    public static GlideOptions frameOf(@IntRange(from = 0) long value) {
        // The value is a non-negative frame time, in microseconds by Glide's convention, used when
        // decoding video.
        return new GlideOptions().frame(value);
    }

    /**
     * @see RequestOptions#downsampleOf(DownsampleStrategy)
     */
    @CheckResult
    @NonNull
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        // Sets the downsampling rule for images bigger than the target.
        return new GlideOptions().downsample(strategy);
    }

    /**
     * @see RequestOptions#timeoutOf(int)
     */
    @CheckResult
    @NonNull
    public static GlideOptions timeoutOf(@IntRange(from = 0) int value) {
        // Non-negative timeout in milliseconds for the underlying fetch.
        return new GlideOptions().timeout(value);
    }

    /**
     * @see RequestOptions#encodeQualityOf(int)
     */
    @CheckResult
    @NonNull
    public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
        // The quality value must lie between 0 and 100, as the IntRange annotation states.
        return new GlideOptions().encodeQuality(value);
    }

    /**
     * @see RequestOptions#encodeFormatOf(Bitmap.CompressFormat)
     */
    @CheckResult
    @NonNull
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        // Chooses the compression format used when the result is encoded.
        return new GlideOptions().encodeFormat(format);
    }

    /**
     * @see RequestOptions#noAnimation()
     */
    @CheckResult
    @NonNull
    public static GlideOptions noAnimation() {
        // Cached like the transform factories; requests built from it show the image without a
        // transition.
        if (GlideOptions.noAnimation5 == null) {
            GlideOptions.noAnimation5 =
                    new GlideOptions().dontAnimate().autoClone();
        }
        return GlideOptions.noAnimation5;
    }

    /**
     * Each override returns the base class result narrowed to GlideOptions. The cast holds because
     * the inherited method returns either this object or, with auto-clone on, a clone of it, and
     * both are GlideOptions.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        return (GlideOptions) super.sizeMultiplier(value);
    }

    /**
     * Changes which executor pool Glide uses for source loads.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    /**
     * Selects the animation thread pool.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    /**
     * With true, the load completes only from cache and fails rather than fetching.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    /**
     * Chooses what the disk cache stores for this request.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    /**
     * Decides how this request is ordered against others.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    /**
     * Drawable form of placeholder.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    /**
     * Resource-id form of placeholder.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@DrawableRes int id) {
        return (GlideOptions) super.placeholder(id);
    }

    /**
     * Shown when the model itself is null, which keeps that case apart from a load that failed.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    /**
     * Resource-id form of fallback.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions fallback(@DrawableRes int id) {
        return (GlideOptions) super.fallback(id);
    }

    /**
     * Drawable form of error.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    /**
     * Resource-id form of error.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@DrawableRes int id) {
        return (GlideOptions) super.error(id);
    }

    /**
     * Gives the theme used to resolve the resource ids passed to placeholder, error and fallback.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    /**
     * Decides whether the load skips the memory cache.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    /**
     * Fixes the decode size to width by height.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    /**
     * One value sets both dimensions.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int size) {
        return (GlideOptions) super.override(size);
    }

    /**
     * Adds the key to the cache key.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }

    /**
     * Generic setter; Y binds the value's type to the option.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y y) {
        return (GlideOptions) super.set(option, y);
    }

    /**
     * Decides the resource class to decode.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    /**
     * Selects the encode format for the result.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    /**
     * Quality from 0 to 100.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return (GlideOptions) super.encodeQuality(value);
    }

    /**
     * Video frame time; must not be negative.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions frame(@IntRange(from = 0) long value) {
        return (GlideOptions) super.frame(value);
    }

    /**
     * Sets the decode format.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    /**
     * Turns off hardware bitmaps for this request.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    /**
     * Sets the downsampling rule.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    /**
     * Sets the fetch timeout; must not be negative.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions timeout(@IntRange(from = 0) int value) {
        return (GlideOptions) super.timeout(value);
    }

    /**
     * The optional variants apply only where a matching transformation exists for the decoded
     * type; the plain variants do not carry that leniency.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    /**
     * Crops to fill the target, keeping the center.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    /**
     * Optional form of fitCenter.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    /**
     * Scales to fit inside the target without cropping.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    /**
     * Optional form of centerInside.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    /**
     * Shrinks the image to fit the target but never enlarges it.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    /**
     * Optional form of circleCrop.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    /**
     * Crops the image to a circle.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    /**
     * Replaces the bitmap transformation with the one given.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @SuppressWarnings("varargs")
    @NonNull
    @CheckResult
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transform(transformations);
    }

    /**
     * Deprecated alias that passes to the base transforms method.
     */
    @Override
    @SafeVarargs
    @SuppressWarnings("varargs")
    @Deprecated
    @NonNull
    @CheckResult
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    /**
     * Applies the bitmap transformation only where it can be used.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    /**
     * Registers an optional transformation for resources of the given class.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(clazz, transformation);
    }

    /**
     * Registers a required transformation for resources of the given class.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> GlideOptions transform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.transform(clazz, transformation);
    }

    /**
     * Clears the transformations set so far.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    /**
     * Turns off the transition animation.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    /**
     * Merges the settings of the given options into this instance and returns the merged result.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    /**
     * After locking, any further change raises an error unless auto-clone is enabled.
     */
    @Override
    @NonNull
    public GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    /**
     * Locks this instance and makes each later change work on a clone; the cached static instances
     * above depend on this.
     */
    @Override
    @NonNull
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    /**
     * Returns an unlocked copy, narrowed to GlideOptions so it can be chained.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }
}
