/*
 * A ConstraintLayout that holds both an AdMob banner and a Yandex banner and shows only the one
 * chosen by AdsConfig when the view is built. Callers count screens with incrementShowCount and
 * call tryShowAd. It waits for the configured delay and show count, runs the consent check, and
 * needs the AdRouter to report a loaded ad. It then loads the banner and reveals it only once that
 * load is no longer pending. The close button appears after a five-second countdown. Closing hides
 * the view, restarts the delay and count, and notifies the callback. Listener callbacks and
 * tryShowAd share the per-provider load states.
 */
package ru.prideren.englishwords.ads;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import res.R;

import config.AdsConfig;
import analytics.AdsAnalytics;

import utils.ViewAnimator;

import ru.prideren.englishwords.EnglishWordsApp;

public class BannerAd extends ConstraintLayout {

	/**
	 * Read once in the constructor, right after injection. It decides which banner is loaded, made
	 * visible and reloaded for the life of the view.
	 */
	private final AdsConfig.AdProvider provider;
	private final AdView admobView;
	private final BannerAdView yandexView;

	AdsConfig adsConfig;
	AdsAnalytics adsAnalytics;

	private final View closeButton;
	private final TextView countdownView;

	/**
	 * Number of incrementShowCount calls since the last show or close. It is compared with
	 * adsConfig.getMinShows().
	 */
	private int shownCount = 0;
	/**
	 * Zero means the delay clock has not started. It is set on the first tryShowAd, on each show,
	 * on close, and after a consent form is displayed.
	 */
	private long lastShownTime = 0L;

	private enum AdState {UNKNOWN, ERROR, PROGRESS, SUCCESS}

	/**
	 * UNKNOWN before any load and PROGRESS once a load is requested. SUCCESS and ERROR are set
	 * only by the provider listeners. tryShowAd requests a new load only from UNKNOWN or ERROR.
	 */
	private AdState admobState = AdState.UNKNOWN;
	private AdState yandexState = AdState.UNKNOWN;

	private BannerAdCallback callback = null;

	public BannerAd(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private AdRequest getAdmobAdRequest() {
		return new AdRequest.Builder().build();
	}

	private com.yandex.mobile.ads.common.AdRequest getYandexAdRequest() {
		return new com.yandex.mobile.ads.common.AdRequest.Builder().build();
	}

	public BannerAd(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		EnglishWordsApp app = EnglishWordsApp.getInstance();
		if (app != null) {
			app.getAppComponent().inject(this);
		}

		setBackgroundColor(ContextCompat.getColor(context, R.color.screenForeground));
		setClickable(true);

		inflate(context, R.layout.view_word_ad_displayer, this);
		provider = adsConfig.getProvider();

		admobView = findViewById(R.id.admob_ad_view);
		admobView.setAdListener(new AdListener() {

			@Override
			public void onAdClicked() {
				adsAnalytics.logClick();
				Log.d("ADMOB_DEBUG", "onAdClicked");
			}

			@Override
			public void onAdClosed() {
				// Marks the banner as loading again before reloading. tryShowAd then holds the
				// next show until onAdLoaded sets SUCCESS.
				admobState = AdState.PROGRESS;
				admobView.loadAd(getAdmobAdRequest());
				Log.d("ADMOB_DEBUG", "onAdClosed");
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
				admobState = AdState.ERROR;
				Log.d("ADMOB_DEBUG", "onAdFailedToLoad: code " + loadAdError.getCode() + "; message: " + loadAdError.getMessage());
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				admobState = AdState.SUCCESS;
				Log.d("ADMOB_DEBUG", "onAdLoaded");
			}
		});

		yandexView = findViewById(R.id.yandex_ad_view);
		// Fixed 300x250 size for the Yandex banner.
		yandexView.setAdSize(BannerAdSize.fixedSize(context, 300, 250));
		yandexView.setAdUnitId(context.getString(R.string.yandex_ads_banner_id));
		yandexView.setBannerAdEventListener(new BannerAdEventListener() {
			@Override
			public void onAdLoaded() {
				yandexState = AdState.SUCCESS;
				Log.d("YANDEX_ADS_DEBUG", "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(AdRequestError adRequestError) {
				yandexState = AdState.ERROR;
				Log.d("YANDEX_ADS_DEBUG", "onAdFailedToLoad: " + adRequestError.getDescription());
			}

			@Override
			public void onAdClicked() {
				adsAnalytics.logClick();
				Log.d("YANDEX_ADS_DEBUG", "onAdClicked");
			}

			@Override
			public void onLeftApplication() {
				Log.d("YANDEX_ADS_DEBUG", "onLeftApplication");
			}

			@Override
			public void onReturnedToApplication() {
				Log.d("YANDEX_ADS_DEBUG", "onReturnedToApplication");
			}

			@Override
			public void onImpression(ImpressionData impressionData) {
				Log.d("YANDEX_ADS_DEBUG", "onImpression");
			}
		});

		findViewById(R.id.ad_btn_remove_ads).setOnClickListener(v -> {
			adsAnalytics.logRemoveAds();
			if (callback != null) {
				callback.onRemoveAdsClick();
			}
		});

		closeButton = findViewById(R.id.ad_btn_close);
		// hide(true) reloads the Yandex banner and reports onAdHidden. Resetting lastShownTime and
		// shownCount makes the next show wait a full delay and minShows again.
		closeButton.setOnClickListener(v -> {
			hide(true);
			lastShownTime = System.currentTimeMillis();
			shownCount = 0;
			adsAnalytics.logClose();
		});

		countdownView = findViewById(R.id.ad_countdown);

		// Starts hidden. No callback is set yet, so nothing is reported or reloaded.
		hide(false);
	}

	/**
	 * Always fades the view out. Only when closed is true and a callback is set does it reload the
	 * Yandex banner and report onAdHidden. The constructor passes false, so the first hide stays
	 * silent.
	 */
	private void hide(boolean closed) {
		ViewAnimator.fade(this, false, true, 0.7f, 300);
		if (closed && callback != null) {
			if (provider == AdsConfig.AdProvider.YANDEX_ADS) {
				yandexState = AdState.PROGRESS;
				yandexView.loadAd(getYandexAdRequest());
			}
			callback.onAdHidden();
		}
	}

	public void incrementShowCount() {
		shownCount++;
	}

	/**
	 * Returns without doing anything when there is no config or when ads are disabled.
	 * ignoreShowCount drops the minShows requirement; the delay still applies.
	 */
	public void tryShowAd(boolean ignoreShowCount, ConsentManager consentManager, AdRouter adRouter) {
		if (adsConfig == null || !adsConfig.isEnabled()) {
			return;
		}
		long currentTimeMillis = System.currentTimeMillis();
		if (lastShownTime == 0L) {
			// The first call only starts the clock. With a 30-second delay, the banner can appear
			// no earlier than 30000 ms after this call.
			lastShownTime = currentTimeMillis; //reset time at first call
		}
		// Example: delaySeconds 60 and lastShownTime T make calls eligible from T+60000 ms. With
		// minShows 3 they also need three incrementShowCount calls, unless ignoreShowCount is
		// true.
		if (currentTimeMillis >= lastShownTime + adsConfig.getDelaySeconds() * 1000L &&
				(ignoreShowCount || shownCount >= adsConfig.getMinShows())) {
			// Until consent has been checked, this call only requests consent info and may ask the
			// router to show. It always returns before the banner is touched.
			if (!consentManager.isConsentChecked()) {
				consentManager.requestConsentInfo((isFormDisplayed, formError) -> {
					if (formError != null) {
						Log.d("UMP_DEBUG", "error code: " + formError.getErrorCode() + ", error message: " + formError.getMessage());
					} else {
						// A displayed consent form restarts the delay so the banner does not
						// follow right after it.
						if (isFormDisplayed) {
							lastShownTime = System.currentTimeMillis();
						}
						if (consentManager.canShowAds()) {
							adRouter.showAd(provider, null);
						}
					}
				});
				// Runs right after the request is issued, using whatever consent state canShowAds
				// reports at that moment.
				if (consentManager.canShowAds()) {
					adRouter.showAd(provider, null);
				}
				return;
			}
			// The router is asked only when consent allows it and it has no ad loaded for this
			// provider.
			if (consentManager.canShowAds() && !adRouter.isAdLoaded(provider)) {
				adRouter.showAd(provider, null);
			}
			if (adRouter.isAdLoaded(provider)) {
				// A load is requested only when none is in flight or finished, so an ERROR state
				// is retried on the next eligible call.
				if (provider == AdsConfig.AdProvider.ADMOB && admobState != AdState.PROGRESS && admobState != AdState.SUCCESS) {
					admobState = AdState.PROGRESS;
					admobView.loadAd(getAdmobAdRequest());
				}
				if (provider == AdsConfig.AdProvider.YANDEX_ADS && yandexState != AdState.PROGRESS && yandexState != AdState.SUCCESS) {
					yandexState = AdState.PROGRESS;
					yandexView.loadAd(getYandexAdRequest());
				}
				// A load started just above leaves the state at PROGRESS, so that call returns
				// here. The timers are kept, so a later call can show the banner once it has
				// loaded.
				if ((provider == AdsConfig.AdProvider.ADMOB && admobState == AdState.PROGRESS) ||
						(provider == AdsConfig.AdProvider.YANDEX_ADS && yandexState == AdState.PROGRESS)) {
					return; //don't show if still loading
				}
				// Showing restarts both gates, in the same way as closing.
				lastShownTime = currentTimeMillis;
				shownCount = 0;
				ViewAnimator.fade(this, true, true, 0.7f, 300);
				// The other provider's view is set INVISIBLE rather than GONE, so it still keeps
				// its place in the layout.
				admobView.setVisibility(provider == AdsConfig.AdProvider.ADMOB ? View.VISIBLE : INVISIBLE);
				yandexView.setVisibility(provider == AdsConfig.AdProvider.YANDEX_ADS ? View.VISIBLE : INVISIBLE);
				// The close button stays hidden until the countdown ends.
				closeButton.setVisibility(INVISIBLE);
				countdownView.setVisibility(View.VISIBLE);
				countdownView.setScaleX(1f);
				countdownView.setScaleY(1f);
				countdownView.setAlpha(1f);
				// A 5000 ms countdown ticking every 200 ms. The text shows
				// millisUntilFinished/1000+1 seconds, so 4800 ms shows 5 and 999 ms shows 1.
				// onFinish fades the close button in and the countdown out.
				new CountDownTimer(5000, 200) {

					@Override
					public void onTick(long millisUntilFinished) {
						countdownView.setText(getContext().getString(R.string.ads_countdown_msg, millisUntilFinished / 1000 + 1));
					}

					@Override
					public void onFinish() {
						ViewAnimator.fade(closeButton, true, true, 0.7f, 300);
						ViewAnimator.fade(countdownView, false, true, 0.7f, 300);
					}
				}.start();
				// The impression is logged when the view is revealed, not from the provider's
				// onImpression.
				adsAnalytics.logImpression();
				if (callback != null) {
					callback.onAdShown();
				}
			}
		}

	}

	/**
	 * Needed for onAdShown, onRemoveAdsClick and, on close, both onAdHidden and the Yandex reload.
	 * Without a callback, closing does only the fade and the counter reset.
	 */
	public void setListener(BannerAdCallback callback) {
		this.callback = callback;
	}

	public interface BannerAdCallback {
		void onAdShown();

		void onAdHidden();

		void onRemoveAdsClick();
	}
}
