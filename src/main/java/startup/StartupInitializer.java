package startup;

import android.app.Application;

import com.cynemex.ai33.net.InterfaceManager.LoginNet;

/**
 * Work done once at app start, after the caches are ready.
 */
public class StartupInitializer {

    /**
     * Loads the server's configs (free trials, payment switch, download URL ...) in the
     * background into the cached login data.
     */
    public static void init(Application application) {
        // The load runs in the background, so callers read default config values until the configs
        // arrive.
        LoginNet.loadConfigs();
    }
}
