/*
 * Runnable for startup work on a Context, with the job picked by kind. Kind 1 does no work itself:
 * it makes a one-thread executor and runs a kind 2 task there, which calls ProfileInstaller with a
 * ProfileCallback. Kind 0 and all other kinds each make a single static call with the context.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable
{
    public final int kind;
    public final Context context;

    public StartupTask( Context context, int kind )
    {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run()
    {
        switch ( kind )
        {
            case 0:
            {
                Context context = this.context;
                AppCompatDelegate.H( context );
                break;
            }

            case 1:
            {
                LinkedBlockingQueue workQueue = new LinkedBlockingQueue();
                // Core size 0, at most one thread, zero keep-alive and an unbounded queue:
                // ThreadPoolExecutor still starts one worker for the queued task, and that thread
                // ends once the queue is empty.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    0, 1,
                    0L, TimeUnit.MILLISECONDS, workQueue
                );

                Context context = this.context;
                StartupTask innerTest = new StartupTask( context, 2 );
                executor.execute( innerTest );
                break;
            }

            case 2:
            {
                Context context = this.context;
                ProfileCallback callback = new ProfileCallback( 0 );
                ProfileInstaller.b( context, callback, ProfileInstaller.a, false );
                break;
            }

            default:
            {
                Context context = this.context;
                com.applovin.impl.i1.c( context );
                break;
            }
        }
    }
}
