// Stand-in for GMS ApiException (com.google.android.gms.common.api.ApiException, the base of Play's ReviewException):
// a failure carrying a Status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // A null message reads "null" here; GMS puts an empty string.
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}
