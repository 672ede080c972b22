package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** Kind 1: the file of the app's shared data store, under the app's files directory. */
public final class StoreFileProducer implements Function0<File> {
    public final Context context;
    public final int kind;

    public StoreFileProducer(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public File invoke() {
        return new File(new File(context.getFilesDir(), "datastore"), "store_" + kind + ".data");
    }
}
