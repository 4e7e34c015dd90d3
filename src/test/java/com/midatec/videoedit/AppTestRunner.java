package com.midatec.videoedit;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/** Robolectric as the app's host: it installs the manifest's content providers, as Android does. */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // FFmpeg's native bindings load once per JVM, so every sandbox shares them
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.bytedeco.")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // A worker thread left from the last test may have set the storage folder to that test's: each test has its own
        sandbox.getRobolectricClassLoader().loadClass("org.robolectric.shadows.ShadowEnvironment").getMethod("reset").invoke(null);
        sandbox.getRobolectricClassLoader().loadClass("android.os.Environment").getMethod("getExternalStorageDirectory").invoke(null);
        // The phone's media database, in the test's sandbox (stubs/host)
        sandbox.getRobolectricClassLoader().loadClass("host.MediaStoreProvider").getMethod("install").invoke(null);
        // Each test has its own storage folder, and FileProvider keeps the first one's in a static cache
        java.lang.reflect.Field cache = sandbox.getRobolectricClassLoader()
                .loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
