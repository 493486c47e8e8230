/*
 * Completes a remote-service request from its result Bundle: after the base handling, an
 * "error.code" other than 0, or a missing one read as -2, fails the sink with ErrorCodeException;
 * otherwise the sink receives a null result.
 */
package unnamed;

import android.os.Bundle;

public final class ErrorCodeResultCallback extends BaseResultCallback {
    public ErrorCodeResultCallback(RemoteServiceClient serviceClient, RequestContext requestContext, ResultSink resultSink) {
        super(serviceClient, requestContext, resultSink);
    }

    @Override
    public final void onResult(Bundle bundle) {
        super.onResult(bundle);
        if (bundle.getInt("error.code", -2) != 0) {
            this.resultSink.setError(new ErrorCodeException(bundle.getInt("error.code", -2)));
            return;
        }
        this.resultSink.setResult(null);
    }
}
