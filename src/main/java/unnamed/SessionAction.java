/*
 * One of two session steps, chosen by kind when the action is invoked. A kind other than zero
 * takes a token string and starts a unary remote call for a session, returning its future. Kind
 * zero takes the response: a non-empty zwieback is stored with the current time and a follow-up
 * step is chained after it. An empty zwieback yields a failed future instead.
 */
package unnamed;

import java.time.Instant;

public final class SessionAction implements ConnectionAction {
    public final int kind;
    public final SessionDependencies session;

    public SessionAction(SessionDependencies sessionDependencies, int i) {
        this.kind = i;
        this.session = sessionDependencies;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        SessionDependencies sessionDependencies = this.session;
        ListenableResult result;
        if (i != 0) {
            String token = (String) obj;
            // getClass() only forces a NullPointerException on a null token before any work
            // starts.
            token.getClass();
            BaseDescriptor baseDescriptor = sessionDependencies.repository;
            // Asks the call layer for a stub that returns a future.
            RpcCallOptions callOptions = RpcCallOptions.DEFAULT.withOption(RpcCalls.STUB_TYPE_KEY, RpcStubType.FUTURE);
            Preconditions2.checkNotNull(baseDescriptor, "channel");
            RequestBuilder builder = GetSessionRequest.newBuilder();
            builder.copyOnWrite();
            ((GetSessionRequest) builder.instance).setToken(token);
            GetSessionRequest request = (GetSessionRequest) builder.build();
            RpcMethod method = MapsSessionService.getSessionMethod;
            // The method descriptor is built lazily once and cached in a static field, using
            // double-checked locking on the service class. Its marshallers come from the default
            // request and the default response.
            if (method == null) {
                synchronized (MapsSessionService.class) {
                    method = MapsSessionService.getSessionMethod;
                    if (method == null) {
                        RpcMethodBuilder methodBuilder = RpcMethod.newBuilder();
                        methodBuilder.type = RpcMethodType.UNARY;
                        methodBuilder.fullMethodName = RpcMethod.buildFullName("google.internal.maps.mapsmobilesdks.v1.MapsMobileSDKsService",
                                "GetSession");
                        methodBuilder.sampled = true;
                        GetSessionRequest defaultRequest = GetSessionRequest.getDefaultInstance();
                        ProtoExtensionRegistry extensionRegistry = ProtoMarshallers.extensionRegistry;
                        methodBuilder.requestMarshaller = new ProtoMarshaller(defaultRequest);
                        GetSessionResponse defaultResponse = GetSessionResponse.getDefaultInstance();
                        methodBuilder.responseMarshaller = new ProtoMarshaller(defaultResponse);
                        method = MapsSessionService.getSessionMethod = methodBuilder.build();
                    }
                }
            }
            // Resolves the call on the channel with these options and returns the future without
            // waiting for it.
            return RpcCalls.futureUnaryCall(baseDescriptor.resolve(method, callOptions), request);
        }
        GetSessionResponse response = (GetSessionResponse) obj;
        response.getClass();
        String zwieback = response.getZwieback();
        zwieback.getClass();
        // An empty zwieback is turned into a failure instead of being stored.
        if (zwieback.length() > 0) {
            ContextHolder contextHolder = sessionDependencies.dispatcher;
            String currentZwieback = response.getZwieback();
            currentZwieback.getClass();
            contextHolder.getClass();
            contextHolder.clock.getClass();
            // The zwieback and the current epoch milliseconds are written after the store future,
            // on the holder's executor. The second step is chained onto that write's future and
            // given the cache executor.
            TransformedFuture written = FutureCombiner.chain(contextHolder.storeFuture, new SessionStep(0, new PreferenceWriter(currentZwieback, Instant.now().toEpochMilli())), contextHolder.executor);
            result = FutureCombiner.chain(written, new SessionStep(1, new CancelHandler(2, response)), sessionDependencies.cache);
        } else {
            result = FutureUtil.immediateFailed(new GeometryException("GetSessionResponse has empty Zwieback", 1));
        }
        return result;
    }
}
