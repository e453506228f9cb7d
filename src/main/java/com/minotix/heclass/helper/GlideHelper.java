/*
 * Configures Glide for the whole app and offers static helpers that clear its caches and load
 * images into views. Glide finds the module through its annotation and calls registerComponents
 * and applyOptions itself, so network fetches use ProgressManager's OkHttp client and both caches
 * get fixed sizes. The clean helpers do their disk work on RxJava's io scheduler and report back
 * on the main thread through OnCleanCache, which also fires after errors. Most load helpers chain
 * options on GlideApp and cast the target View to ImageView, and two of them use the nested
 * GlideRoundTransform to center-crop and round the corners.
 */
package com.minotix.heclass.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.shinichi.library.glide.progress.ProgressManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.xApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Glide处理类,App层级
 */
@com.bumptech.glide.annotation.GlideModule
public class GlideHelper extends AppGlideModule {

    //缓存路径
    public static final File GLIDE_FILEPATH = GlideApp.getPhotoCacheDir(xApplication.getApplication().getApplicationContext());

    /**
     * Callback for the clean helpers; it is delivered on the main thread and carries no result, so
     * it signals completion rather than success.
     */
    public interface OnCleanCache {
        void cleanSuccess();
    }

    /**
     * Returning true lets Glide also load any modules declared in the manifest alongside this
     * annotated one.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return true;
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // After the default registrations, GlideUrl-to-InputStream loading is swapped for an
        // OkHttp loader built on ProgressManager's client, so image downloads pass through that
        // client and its interceptors.
        super.registerComponents(context, glide, registry);
        //配置进度监听
        registry.replace(GlideUrl.class,InputStream.class, new OkHttpUrlLoader.Factory(ProgressManager.getOkHttpClient()));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Sizes are in bytes: 40 * 1024 * 1024 = 41,943,040 for the in-memory LRU cache and 200 *
        // 1024 * 1024 = 209,715,200 for the disk cache in the app's internal cache directory; both
        // fit in an int.
        int memoryCacheSize = 40 * 1024 * 1024; //40MB
        int diskCacheSize = 200 * 1024 * 1024;  //200MB,磁盘缓存大小
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize))
                .setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));
    }

    //******************************************************************************************************************
    //* 清理缓存操作
    //******************************************************************************************************************
    /**
     * 清理某个url的缓存
     *
     * @param context context
     * @param imgUrl 图片地址
     */
    public static Disposable cleanCacheToUrl(final Context context, final String imgUrl, final OnCleanCache onCleanCache) {
        // Looks up the URL's file in Glide's disk cache without fetching it, deletes that file,
        // then clears the memory cache on the main thread. Because onlyRetrieveFromCache(true)
        // makes an uncached URL fail instead of downloading, that case ends in the error consumer.
        // The returned Disposable lets the caller cancel the chain.
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                // submit().get() blocks until the cached file is found or the request fails, which
                // is why the chain subscribes on the io scheduler; a failure surfaces as an
                // exception and becomes onError.
                File path = Glide.with(context).downloadOnly().load(imgUrl).apply(new RequestOptions().onlyRetrieveFromCache(true)).submit().get();
                emitter.onNext(path);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).map(new Function<File, Boolean>() {
            @Override
            public Boolean apply(File ele) throws Exception {
                // Runs on the io thread that emitted the file; the boolean is the result of
                // FileUtils' delete.
                return FileUtils.delete(ele);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Glide only allows clearMemory on the main thread, which is why
                // observeOn(mainThread) comes before this consumer.
                GlideApp.get(xApplication.getApplication()).clearMemory();
                // A false delete result still clears memory but does not notify the listener.
                if (onCleanCache != null && aBoolean) {
                    onCleanCache.cleanSuccess();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An uncached URL or a failed lookup lands here; memory is still cleared and the
                // listener is notified the same way as on success, with the message going only to
                // the log.
                GlideApp.get(xApplication.getApplication()).clearMemory();
                if (onCleanCache != null) {
                    onCleanCache.cleanSuccess();
                }
                LogHelper.Error("cleanCacheToUrl Throwable :" + throwable.getMessage());
            }
        });
    }

    /**
     * 清理所有缓存
     *
     */
    public static void cleanCache(final OnCleanCache onCleanCache) {
        // Wipes Glide's whole disk cache on the io scheduler, since Glide forbids clearDiskCache
        // on the main thread, then clears the memory cache on the main thread and notifies the
        // listener.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> aBoolean) throws Exception {
                GlideApp.get(xApplication.getApplication()).clearDiskCache();
                aBoolean.onNext(true);
                aBoolean.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                GlideApp.get(xApplication.getApplication()).clearMemory();
                if (onCleanCache != null) {
                    onCleanCache.cleanSuccess();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only printed; the listener is still called so the caller's completion
                // path runs either way.
                throwable.printStackTrace();
                if (onCleanCache != null) {
                    onCleanCache.cleanSuccess();
                }
            }
        });
    }

    /**
     * 返回glide磁盘缓存大小
     *
     * @return String
     */
    public static String getDiskCacheSize() {
        // Returns the size string that FileUtils computes for the directory in GLIDE_FILEPATH; any
        // exception yields an empty string rather than propagating.
        try {
            return FileUtils.getSize(GLIDE_FILEPATH);
        } catch (Exception e) {
            return "";
        }
    }

    //******************************************************************************************************************
    //* Load 定制化
    //******************************************************************************************************************
    /***
     * 加载广告。圆角
     * @param imgUrl
     * @param imageView
     */
    public static void loadBanner(String imgUrl, View imageView) {
        // RoundedCorners(20) uses a radius of 20 pixels, not dp; imageView must be an ImageView or
        // the cast in into throws ClassCastException.
        GlideApp.with(imageView).load(imgUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))                               //圆角
                .into((ImageView) imageView);                                         //* ImageView
    }

    public static void loadDataImage(String imgName, View imageView) {
        // Builds the URL from a fixed image host path plus imgName and .jpg, so an imgName of abc
        // requests DataImages/abc.jpg; DiskCacheStrategy.ALL keeps both the downloaded data and
        // the decoded result on disk, and dontAnimate shows the image without a transition.
        GlideApp.with(imageView).load("http://image.sample-host.example/DataImages/" + imgName + ".jpg")
                .error(R.mipmap.icon_headimage)     //支持GLIDE4高级动态绑定Bitmap.decode
                .skipMemoryCache(false).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) imageView);                         //* ImageView
    }

    public static void loadDataImageCircle(String imgName, View imageView) {
        // Same URL rule as loadDataImage, but CircleCrop cuts the bitmap to a circle and the
        // circular head-image resource is shown on failure.
        GlideApp.with(imageView).load("http://image.sample-host.example/DataImages/" + imgName + ".jpg")
                .error(R.mipmap.icon_headimage_circular)     //支持GLIDE4高级动态绑定Bitmap.decode
                .skipMemoryCache(false).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new CircleCrop()))                             //圆形
                .into((ImageView) imageView);                                         //* ImageView
    }

    public static void loadDataImageRound(String imgName, View imageView) {
        // Same URL rule again, with GlideRoundTransform's default 4 dp corner radius and the
        // rounded head-image resource as the error image.
        GlideApp.with(imageView).load("http://image.sample-host.example/DataImages/" + imgName + ".jpg")
                .error(R.mipmap.icon_headimage_round)     //支持GLIDE4高级动态绑定Bitmap.decode
                .skipMemoryCache(false).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(imageView.getContext())))                             //圆角
                .into((ImageView) imageView);                                         //* ImageView
    }

    /**
     * 加载普通图片
     *
     * @param url
     * @param imageView
     */
    public static void loadImage(String url, View imageView) {
        // AUTOMATIC lets Glide pick what to store on disk based on where the data came from;
        // skipMemoryCache(false) keeps the memory cache in use.
        GlideApp.with(imageView).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into((ImageView) imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadImageCircle(String url, View imageView) {
        GlideApp.with(imageView).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))                             //圆形
                .into((ImageView) imageView);                                         //* ImageView
    }

    public static void loadImageRound(String url, View imageView) {
        // Rounds with GlideRoundTransform's 4 dp default after a center crop to the requested
        // size.
        GlideApp.with(imageView).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(imageView.getContext())))                             //圆角
                .into((ImageView) imageView);                                         //* ImageView
    }

    public static void loadImageQuestion(String url, final ImageView imageView) {
        // A custom target replaces into(ImageView) so a failed load sets the question-error icon
        // directly and a success sets the drawable; no error image is set on the request, so the
        // drawable passed to onLoadFailed is ignored.
        GlideApp.with(imageView).load(url).skipMemoryCache(false).dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(new CustomViewTarget<View, Drawable>(imageView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable drawable) {
                        imageView.setImageResource(R.mipmap.icon_question_error);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * 加载TitleBar的右图Icon
     *
     * @param url
     * @param titleBar
     */
    public static void loadImageTitleCircle(String url, final TitleBar titleBar) {
        // The TitleBar's right view takes the image as its right compound drawable through a
        // custom target rather than an ImageView; both callbacks size it to 32 dp square first.
        GlideApp.with(titleBar).load(url).skipMemoryCache(false).error(R.mipmap.icon_headimage_circular).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))                             //圆形
                .into(new CustomViewTarget<View, Drawable>(titleBar) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable drawable) {
                        // setCompoundDrawables draws nothing without bounds, so each drawable is
                        // sized here; dp2px(32) is 96 pixels on a density-3.0 screen. On failure
                        // the drawable is the error resource set on the request.
                        int iSize = ConvertUtils.dp2px(32.0f);
                        drawable.setBounds(0, 0, iSize, iSize);
                        titleBar.getRightView().setCompoundDrawables(null, null, drawable, null);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int iSize = ConvertUtils.dp2px(32.0f);
                        resource.setBounds(0, 0, iSize, iSize);
                        titleBar.getRightView().setCompoundDrawables(null, null, resource, null);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {

                    }
                });
    }


    //图片圆角转换处理
    private static class GlideRoundTransform extends BitmapTransformation {

        /**
         * Corner radius in pixels, fixed at construction.
         */
        private float radius = 0f;

        /**
         * Converts dp to pixels with the system display density; with density 3.0 and dp 4 the
         * radius is 12 pixels.
         */
        public GlideRoundTransform(Context context, int dp) {
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        /**
         * Defaults the corner radius to 4 dp.
         */
        public GlideRoundTransform(Context context) {
            this(context, 4);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Center-crops to the requested output size first so the rounded corners sit on the
            // edges of the visible image rather than on the source's.
            return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            // A null source passes through as null.
            if (source == null) return null;

            // Reuses a same-sized ARGB_8888 bitmap from Glide's pool when one is available and
            // allocates a new one otherwise; ARGB_8888 keeps an alpha channel for the area outside
            // the corner arcs.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints the source pixels; CLAMP only matters outside the source bounds,
            // which the rectangle never reaches since it matches the source size. Anti-aliasing
            // smooths the curved edges.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // Only the rounded rectangle is filled, so pixels outside the corner arcs are not
            // drawn.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
        }

        /**
         * Joins the class name with the rounded radius, so a 12.0 pixel radius gives the class
         * name followed by 12.
         */
        public String getId() {
            return getClass().getName() + Math.round(radius);
        }
    }

}
