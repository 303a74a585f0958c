package tracking

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs ad events (request, matched, impression) with their network, format and ad unit to
 * Firebase Analytics.
 */
object AdEventTracker {

    fun track(context: Context, event: String, network: String, format: String, adUnitId: String?) {
        val bundle = Bundle()
        bundle.putString("network", network)
        bundle.putString("format", format)
        // adUnitId may be null. The bundle then keeps the key with a null value.
        bundle.putString("ad_unit", adUnitId)
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
    }
}
