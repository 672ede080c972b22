package unnamed;

public final class InstanceFactory extends ky1 {

    public final int kind;

    public InstanceFactory(int kind, py1 message) {
        super(message);
        this.kind = kind;
    }

    /**
     * For kind 0, the message is returned as is when l() is false. Otherwise zzb.a() runs before
     * the superclass result is returned.
     */
    @Override
    public py1 a() {
        switch (this.kind) {
            case 0: 
                my1 message = (my1) this.b;
                if (!message.l()) {
                    return message;
                }
                message.zzb.a();
                return (my1) super.a();
            default: 
                return super.a();
        }
    }

    /**
     * Kind 0 repeats a()'s logic, including the call to super.a().
     */
    @Override
    public sx1 c() {
        switch (this.kind) {
            case 0: 
                my1 message = (my1) this.b;
                if (!message.l()) {
                    return message;
                }
                message.zzb.a();
                return (my1) super.a();
            default: 
                return super.c();
        }
    }

    /**
     * For kind 0, zzb is replaced by its clone after super.g(), except when it is the shared iy1.d
     * instance.
     */
    @Override
    public void g() {
        switch (this.kind) {
            case 0: 
                super.g();
                my1 message = (my1) this.b;
                if (message.zzb != iy1.d) {
                    message.zzb = message.zzb.clone();
                    return;
                }
                return;
            default: 
                super.g();
                return;
        }
    }
}
