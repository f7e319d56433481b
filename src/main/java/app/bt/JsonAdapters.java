package app.bt;

import com.github.braravex.aaproxycompanion.service.adapter.BigDecimalAdapter;
import com.github.braravex.aaproxycompanion.service.adapter.BigIntegerAdapter;
import com.github.braravex.aaproxycompanion.service.adapter.ByteArrayAdapter;
import com.github.braravex.aaproxycompanion.service.adapter.LocalDateAdapter;
import com.github.braravex.aaproxycompanion.service.adapter.LocalDateTimeAdapter;
import com.github.braravex.aaproxycompanion.service.adapter.OffsetDateTimeAdapter;
import com.github.braravex.aaproxycompanion.service.adapter.URIAdapter;
import com.github.braravex.aaproxycompanion.service.adapter.UUIDAdapter;
import com.squareup.moshi.Moshi;

/**
 * Shared JSON setup: one builder with the custom adapters, and a Moshi instance created lazily.
 */
public abstract class JsonAdapters {
    public static final kotlin.Lazy<Moshi> lazyMoshi;
    public static final Moshi.Builder moshi;

    static {
        // The builder is mutable and shared. Adapters added later affect every Moshi built from it
        // afterwards.
        Moshi.Builder k = new Moshi.Builder();
        k.add(new OffsetDateTimeAdapter());
        k.add(new LocalDateTimeAdapter());
        k.add(new LocalDateAdapter());
        k.add(new UUIDAdapter());
        k.add(new ByteArrayAdapter());
        k.add(new URIAdapter());
        k.add(new BigDecimalAdapter());
        k.add(new BigIntegerAdapter());
        moshi = k;
        // Created on first access rather than when the class loads.
        lazyMoshi = kotlin.LazyKt.lazy(k::build);
    }
}
