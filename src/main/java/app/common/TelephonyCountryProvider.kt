/*
 * Supplies the country code from the telephony service's network country ISO and logs it on each
 * call, without caching.
 */
package app.common

import android.content.Context
import android.telephony.TelephonyManager
import app.log.LogFacade

class TelephonyCountryProvider(private val context: Context) :
    CountryCodeSource {

    override fun countryCode(): String {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.networkCountryIso
            .also {
                LogFacade.log("country code = $it")
            }
    }
}
