/*
 * Builds a description of the running app for encoding: its package name, version name and code,
 * the current process, every app process, and the application id from the caller's options. The
 * static block registers one encoder per data type in a registry that ignores null values, then
 * wraps that registry in the shared encoder. buildAppInfo reads the package data first, then the
 * process data, and calls ensureActive on its argument before each stage.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;

/**
 * Collects the application's package, version and process details.
 */
public final class AppInfoFactory {
   public static final AppInfoFactory INSTANCE = new AppInfoFactory();
   public static final ActivityScope encoder;

   static {
      // Every type the result can contain, from the outer ClientInfoEncoder down to ProcessInfo,
      // gets its own encoder here.
      EncoderRegistry registry = new EncoderRegistry();
      registry.registerEncoder(ConfigEntry.class, ConfigEntryEncoder.INSTANCE);
      registry.registerEncoder(nr0.class, SessionDataEncoder.INSTANCE);
      registry.registerEncoder(ConfigEntryC.class, ConfigEntryCEncoder.INSTANCE);
      registry.registerEncoder(ClientInfoEncoder.class, ClientInfoObjectEncoder.INSTANCE);
      registry.registerEncoder(ApplicationInfo2.class, ApplicationInfoEncoder.INSTANCE);
      registry.registerEncoder(ProcessInfo.class, ProcessInfoEncoder.INSTANCE);
      // The flag is set before the registry is handed to ActivityScope, so the finished encoder is
      // built with it already on.
      registry.ignoreNullValues = true;
      encoder = new ActivityScope(15, registry);
   }

   public static ClientInfoEncoder buildAppInfo(AppContext args) {
      try {
         // ensureActive runs again before the version lookup, the process query and the process
         // list, so each stage starts only after that check has passed.
         args.ensureActive();
         Context context = args.context;
         String packageName = context.getPackageName();
         // Flag 0 asks for no extra package data. getPackageInfo throws a checked
         // NameNotFoundException if the package is not found, and the catch below rethrows it.
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
         String mVersionCode;
         // getLongVersionCode exists only from API 28. Older devices read the int versionCode
         // field, and either way the code is kept as a decimal string, for example "42".
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mVersionCode = String.valueOf(packageInfo.getLongVersionCode());
         } else {
            mVersionCode = String.valueOf(packageInfo.versionCode);
         }
         args.ensureActive();
         String appId = args.options.applicationId;
         String packageName2 = packageName;
         String versionName = packageInfo.versionName;
         // When the manifest sets no version name, the version code string stands in for it, so
         // versionName is never null here.
         if (versionName == null) {
            versionName = mVersionCode;
         }
         args.ensureActive();
         ProcessInfo processInfo = AppInfoUtils.getCurrentProcess(context);
         args.ensureActive();
         ArrayList appProcessInfoList = AppInfoUtils.getAppProcesses(context);
         ApplicationInfo2 appInfo = new ApplicationInfo2(packageName2, versionName, mVersionCode, processInfo, appProcessInfoList);
         return new ClientInfoEncoder(appId, appInfo);
      } catch (Throwable thrown) {
         // Every throwable, checked or not, leaves unwrapped as the same object.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because generics are erased, this cast does no check at run time. The return type lets
      // callers write "throw sneakyThrow(...)", which the compiler accepts as the end of the path.
      throw (T) thrown;
   }
}
