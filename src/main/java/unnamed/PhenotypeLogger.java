/*
 * Adapts a library's fluent logging interface to java.util.logging. zze starts a Call at a level,
 * zzo and zzn record the cause and the source class and method, and zzp formats the message and
 * logs it through the shared logger.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzxp;

import java.util.logging.Level;
import java.util.logging.Logger;

/** The phenotype client's logger (library internal, RunnableTask kind 8): INSTANCE, at a level, logs through java.util.logging. */
public final class PhenotypeLogger {
    public static final PhenotypeLogger INSTANCE = new PhenotypeLogger();

    public final Logger logger = Logger.getLogger("com.google.android.libraries.phenotype.client");

    public zzxp zze(Level level) {
        return new Call(level);
    }

    /** One logging call being built. */
    public final class Call implements zzxp {
        public final Level level;
        public Throwable cause;
        public String sourceClass;
        public String sourceMethod;

        Call(Level level) {
            this.level = level;
        }

        @Override
        public zzxp zzo(Throwable cause) {
            this.cause = cause;
            return this;
        }

        @Override
        public zzxp zzn(String className, String methodName, int line, String file) {
            // The line number and file are dropped, since logp takes only a class and a method.
            this.sourceClass = className;
            this.sourceMethod = methodName;
            return this;
        }

        @Override
        public void zzp(String message, Object[] args) {
            // With no arguments the message is logged as is, so a stray % in it cannot make
            // String.format throw.
            String text = args == null || args.length == 0 ? message : String.format(message, args);
            logger.logp(level, sourceClass, sourceMethod, text, cause);
        }
    }
}
