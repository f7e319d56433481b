/*
 * Rebuilds objects from an Android Parcel for many unrelated types through one Parcelable.Creator,
 * choosing the type by an integer fixed when the creator is built. createFromParcel reads each
 * type's fields in a fixed sequence, putting an int presence flag before each optional value,
 * while some branches hand the whole parcel to the type's own constructor. newArray switches on
 * the same integer to allocate a matching typed array. Any integer outside 0 to 28 falls through
 * to the fallback type in both methods.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import androidx.fragment.app.b0_2
import androidx.fragment.app.g0_2
import androidx.fragment.app.j0
import androidx.versionedparcelable.ParcelImpl
import bundles.BundleUtils
import com.github.braravex.aaproxycompanion.plugin.TpmsWheelData
import com.github.braravex.aaproxycompanion.plugin.VehicleRangeData
import com.github.braravex.aaproxycompanion.plugin.VehicleSpeedData
import com.github.braravex.aaproxycompanion.plugin.VehicleTemperatureData
import com.github.braravex.aaproxycompanion.plugin.VehicleTpmsData
import com.github.braravex.aaproxycompanion.plugin.VehicleTripData
import com.google.android.material.datepicker.o_2
import entries.ParcelableEntry
import fallback.ParcelableFallback
import flags.ParcelableFlag
import holders.ParcelableHolder
import ipc.ServiceHolder
import ipc.ServiceInterface
import ipc.ServiceProxy
import ipc.ServiceStub
import items.ParcelableItemB
import items.ParcelableItemC
import metadata.ParcelableMetaA
import metadata.ParcelableMetaB
import results.ParcelableBundle
import results.PendingIntentParcel
import states.ParcelableState

/**
 * One instance serves one type, since parcelType never changes after construction and drives both
 * createFromParcel and newArray.
 */
class VehicleParcelCreator(@JvmField val parcelType: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(parcel: Parcel): Any? {
        // A Parcel is read sequentially, so each branch must consume exactly the values the writer
        // wrote, in the same order, or every later read is shifted.
        return when (parcelType) {
            // Each optional value is preceded by an int flag where 0 means null. For example, the
            // sequence 1, 12.5f, 0 yields (12.5, null), and the second float is never read.
            0 -> VehicleRangeData(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )
            1 -> VehicleSpeedData(
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )
            2 -> VehicleTemperatureData(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )
            // The list has its own presence flag, then a size, then that many wheel entries read
            // by the wheel type's CREATOR. A size of 0 gives an empty list, not null.
            3 -> VehicleTpmsData(
                if (parcel.readInt() == 0) null else run {
                    val size = parcel.readInt()
                    ArrayList<TpmsWheelData>(size).also {
                        for (i in 0..<size) {
                            it.add(TpmsWheelData.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
            // The middle value is read as a long, so the writer must write float, long, float,
            // each with its own flag.
            4 -> VehicleTripData(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )
            5 -> MediaItem(parcel)
            // The compat description is built from a platform MediaDescription read from the
            // parcel, so the result is null whenever that read yields null.
            6 -> {
                // Описание восстанавливается из платформенного MediaDescription.
                var result: Any? = null
                val source = MediaDescription.CREATOR.createFromParcel(parcel)
                if (source != null) {
                    val description = source
                    val id = android.support.v4.media.a_2.g(description)
                    val title = android.support.v4.media.a_2.i(description)
                    val subtitle = android.support.v4.media.a_2.h(description)
                    val text = android.support.v4.media.a_2.c(description)
                    val bitmap = android.support.v4.media.a_2.e(description)
                    val uri = android.support.v4.media.a_2.f(description)
                    var extras: Bundle? = android.support.v4.media.a_2.d(description)
                    if (extras != null) {
                        // The extras bundle is unparcelled before its keys are read, so the later
                        // lookups and removals act on a materialized bundle.
                        extras = BundleUtils.unparcelBundle(extras)
                    }
                    val mediaUri = if (extras != null) {
                        extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                    } else {
                        null
                    }
                    if (mediaUri != null) {
                        // The non-null assertion holds because mediaUri can only be non-null when
                        // extras was non-null. A size of exactly 2 means the bundle held only the
                        // URI and the null-bundle marker, so it collapses back to null.
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2
                        ) {
                            extras = null
                        } else {
                            // Otherwise both marker keys are removed, so the extras given to the
                            // compat object carry only the caller's own entries.
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // A URI stored in extras takes precedence over the one obtained from the
                    // description itself.
                    val resolvedUri = mediaUri ?: android.support.v4.media.b_2.a(description)
                    val compat = MediaDescriptionCompat(
                        id, title, subtitle, text,
                        bitmap, uri, extras, resolvedUri
                    )
                    result = compat
                    compat.z = description
                }
                result
            }
            7 -> MediaMetadataCompat(parcel)
            // The int is read before the float, matching the constructor's argument order.
            8 -> RatingCompat(parcel.readInt(), parcel.readFloat())
            9 -> androidx.fragment.app.b_2(parcel)
            10 -> androidx.fragment.app.c_2(parcel)
            // The string is read first, then the int.
            11 -> b0_2().also {
                it.a = parcel.readString()
                it.e = parcel.readInt()
            }
            // v, w and x are set to defaults and then overwritten by parcel data; the reads run
            // through two string lists, a typed array, an int, a string, a string list and two
            // typed lists.
            12 -> g0_2().also {
                it.v = null
                it.w = ArrayList()
                it.x = ArrayList()
                it.a = parcel.createStringArrayList()
                it.e = parcel.createStringArrayList()
                it.l = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR)
                it.r = parcel.readInt()
                it.v = parcel.readString()
                it.w = parcel.createStringArrayList()
                it.x = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
                it.y = parcel.createTypedArrayList(b0_2.CREATOR)
            }
            13 -> j0(parcel)
            14 -> {
                val holder = ServiceHolder()
                // A null binder leaves the holder's service null.
                val binder = parcel.readStrongBinder()
                // Значение не используется.
                val stubCode = ServiceStub.code
                var service: ServiceInterface? = null
                if (binder != null) {
                    // An in-process binder returns its local implementation; any other binder, or
                    // a local object of another type, is wrapped in a proxy that holds the binder.
                    val local = binder.queryLocalInterface(ServiceInterface.DESCRIPTOR)
                    if (local != null && local is ServiceInterface) {
                        service = local
                    } else {
                        // Для удалённого binder создаётся прокси.
                        val proxy = ServiceProxy()
                        service = proxy
                        proxy.remote = binder
                    }
                }
                holder.service = service
                holder
            }
            15 -> {
                // The parcel order is first, second, third, bound, number, but the constructor
                // takes bound before third, so the read order and argument order differ on
                // purpose.
                val first = parcel.readParcelable<o_2>(o_2::class.java.getClassLoader())
                val second = parcel.readParcelable<o_2>(o_2::class.java.getClassLoader())
                val third = parcel.readParcelable<o_2>(o_2::class.java.getClassLoader())
                val bound = parcel.readParcelable<com.google.android.material.datepicker.d_2>(
                    com.google.android.material.datepicker.d_2::class.java.getClassLoader()
                )
                val number = parcel.readInt()
                com.google.android.material.datepicker.b_2(first, second, bound, third, number)
            }
            16 -> com.google.android.material.datepicker.d_2(parcel.readLong())
            17 -> o_2.a(parcel.readInt(), parcel.readInt())
            18 -> ParcelImpl(parcel)
            19 -> ParcelableBundle(parcel)
            // The IntentSender is required and its assertion throws if the parcel holds null,
            // while the Intent may be null. Both ints follow.
            20 -> PendingIntentParcel(
                parcel.readParcelable<IntentSender>(IntentSender::class.java.getClassLoader())!!,
                parcel.readParcelable<Intent>(Intent::class.java.getClassLoader()),
                parcel.readInt(),
                parcel.readInt()
            )
            21 -> {
                // The key is read before the int even though the constructor takes the int first,
                // so the read order has to stay as it is.
                val key = parcel.readString()!!
                ParcelableEntry(parcel.readInt(), key)
            }
            22 -> ParcelableHolder(parcel)
            // The constructor consumes its own fields first, and only afterwards is one more int
            // read into value.
            23 -> ParcelableState(parcel).also {
                it.value = parcel.readInt()
            }
            24 -> ParcelableMetaA(parcel)
            25 -> ParcelableMetaB(parcel)
            26 -> ParcelableItemB(parcel)
            27 -> ParcelableItemC(parcel)
            28 -> ParcelableFlag(parcel).also {
                // Any non-zero byte maps to true.
                it.enabled =
                    parcel.readByte().toInt() != 0
            }
            else -> ParcelableFallback(parcel)
        }
    }

    /**
     * Each branch allocates an array whose runtime component type matches the branch in
     * createFromParcel. The unchecked cast succeeds because JVM arrays are covariant, but storing
     * an element of another type into the result would throw ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (parcelType) {
            0 -> arrayOfNulls<VehicleRangeData?>(size)
            1 -> arrayOfNulls<VehicleSpeedData?>(size)
            2 -> arrayOfNulls<VehicleTemperatureData?>(size)
            3 -> arrayOfNulls<VehicleTpmsData?>(size)
            4 -> arrayOfNulls<VehicleTripData?>(size)
            5 -> arrayOfNulls<MediaItem?>(size)
            6 -> arrayOfNulls<MediaDescriptionCompat?>(size)
            7 -> arrayOfNulls<MediaMetadataCompat?>(size)
            8 -> arrayOfNulls<RatingCompat?>(size)
            9 -> arrayOfNulls<androidx.fragment.app.b_2?>(size)
            10 -> arrayOfNulls<androidx.fragment.app.c_2?>(size)
            11 -> arrayOfNulls<b0_2?>(size)
            12 -> arrayOfNulls<g0_2?>(size)
            13 -> arrayOfNulls<j0?>(size)
            14 -> arrayOfNulls<ServiceHolder?>(size)
            15 -> arrayOfNulls<com.google.android.material.datepicker.b_2?>(size)
            16 -> arrayOfNulls<com.google.android.material.datepicker.d_2?>(size)
            17 -> arrayOfNulls<o_2?>(size)
            18 -> arrayOfNulls<ParcelImpl?>(size)
            19 -> arrayOfNulls<ParcelableBundle?>(size)
            20 -> arrayOfNulls<PendingIntentParcel?>(size)
            21 -> arrayOfNulls<ParcelableEntry?>(size)
            22 -> arrayOfNulls<ParcelableHolder?>(size)
            23 -> arrayOfNulls<ParcelableState?>(size)
            24 -> arrayOfNulls<ParcelableMetaA?>(size)
            25 -> arrayOfNulls<ParcelableMetaB?>(size)
            26 -> arrayOfNulls<ParcelableItemB?>(size)
            27 -> arrayOfNulls<ParcelableItemC?>(size)
            28 -> arrayOfNulls<ParcelableFlag?>(size)
            else -> arrayOfNulls<ParcelableFallback?>(size)
        } as Array<Any?>
    }
}
