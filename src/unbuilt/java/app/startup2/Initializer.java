package app.startup2;

import android.content.Context;

import java.util.List;

/**
 * Component built once by AppInitializer. Every class in dependencies() is built before create()
 * runs; an empty list means none.
 */
public interface Initializer {
    Object create(Context context);

    List<Class<?>> dependencies();
}
