// Stand-in for the BaseApplication of the com.tydic base UI library, which no registry serves:
// the Application that App extends. App only overrides onCreate, so nothing is added to it.
package com.tydic.baselibrary;

import android.app.Application;

public class BaseApplication extends Application {
}
