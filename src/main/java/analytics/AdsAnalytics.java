package analytics;

/**
 * Ad event logging. The ad SDKs aren't part of this build, so nothing here logs; the type is kept
 * for the screens' fields that name it.
 */
public class AdsAnalytics {
}
