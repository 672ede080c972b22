/*
 * Base for update logic over a source. Producers are collected in pending under lock, and the
 * constructor adds the first one. update wraps a transform, opens a traced scope named after the
 * source and chains work on primaryValue's future through serialExecutor. It returns the resulting
 * future.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zztp;
import com.google.android.gms.internal.measurement.zzui;
import com.google.android.gms.internal.measurement.zzuv;
import com.google.android.gms.internal.measurement.zzuy;
import com.google.android.gms.internal.measurement.zzvm;
import com.google.android.gms.internal.measurement.zzwb;
import com.google.android.gms.internal.measurement.zzwi;
import com.google.android.gms.internal.measurement.zzxa;
import com.google.android.gms.internal.measurement.zzxd;
import com.google.android.gms.internal.measurement.zzxh;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class StateUpdater
{
    public final zzuv source;
    public final String name;
    public final Options options;
    public final Object lock;
    public List pending;
    public final zzvm primaryValue;
    public final zzvm secondaryValue;
    public final AreaRepository serialExecutor;
    public final zzwb tracker;

    public StateUpdater( zzuv source, Options options )
    {
        this.lock = new Object();
        this.pending = new ArrayList();
        // Casting this to zztp and source to zzui succeeds at run time only if those objects
        // implement the types; otherwise the constructor throws ClassCastException.
        this.primaryValue = new zzvm( new EventTransport( (zztp) (Object) this ), MainExecutor.INSTANCE );

        this.source = source;
        this.options = options;
        this.name = source.zzc();
        this.secondaryValue = new zzvm( new RetryTask( (zzui) source ), MainExecutor.INSTANCE );
        this.serialExecutor = new AreaRepository( 11 );
        this.tracker = zzwb.zzb();
        // Queues the constructor's own producer, so pending holds one entry when construction
        // ends.
        this.enqueue( new ChainedFunction( 7, (zztp) (Object) this ) );
    }

    /* Queues a state transformation for execution. */
    public final void enqueue( Producer producer )
    {
        // Adds happen under lock because pending is a plain ArrayList shared by all callers.
        synchronized ( this.lock )
        {
            this.pending.add( producer );
        }
    }

    /* Queues an update and returns its asynchronous result. */
    public final ListenableFuture update( Transform transform, Executor executor )
    {
        Producer producer = zzxa.zzc( new ChainedFunction( 6, transform ) );
        Ticker ticker = zzxh.zza();
        // The ticker is checked and started before the scope opens, so a null ticker fails before
        // any work is submitted.
        Preconditions2.checkNotNull( ticker, "ticker" );
        ticker.start();
        // String.valueOf turns a null name into "Update null" instead of throwing.
        String operationName = "Update ".concat( String.valueOf( this.name ) );
        zzxd requiredApi = zzxd.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS;
        zzwi tracedScope = this.tracker.zza( operationName, requiredApi );
        ListenableFuture finalResult;
        try
        {
            ListenableFuture primaryResult = this.primaryValue.zza();
            AreaRepository chain = this.serialExecutor;
            MultiTypeDelegate completionHandler = new MultiTypeDelegate( 28, primaryResult );
            MainExecutor mainEx = MainExecutor.INSTANCE;
            // The completion handler goes to the chain before the task that uses primaryResult,
            // and both run on MainExecutor.
            chain.submit( completionHandler, mainEx );
            GeometryConverter task = new GeometryConverter( this, primaryResult, producer, executor, 14 );
            ListenableFuture chainedResult = chain.submit( zzxa.zzb( task ), mainEx );
            // Links cancellation between the chained future and primaryResult, then validates
            // options before the result is wrapped and attached to the scope.
            FutureUtil.propagateCancellation( chainedResult, primaryResult );
            FutureUtil.validate( this.options );
            finalResult = zzuy.zza( chainedResult );
            tracedScope.zza( finalResult );
        }
        catch ( Throwable t )
        {
            // Like try-with-resources: on failure the scope is closed and any close error is
            // attached to the original as suppressed before rethrowing; on success the scope is
            // closed at the end.
            try
            {
                tracedScope.close();
            }
            catch ( Throwable suppressed )
            {
                t.addSuppressed( suppressed );
            }
            throw t;
        }
        tracedScope.close();
        return finalResult;
    }
}
