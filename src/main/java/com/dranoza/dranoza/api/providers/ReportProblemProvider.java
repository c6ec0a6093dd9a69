/*
 * Turns a problem report posted on the Otto bus into a support ticket on the bridge service,
 * uploading any attached images first. handleReportRequest builds one Observable chain and passes
 * it to the inherited makeRequest together with ReportProblemSubscriber. That subscriber turns the
 * ApiResult or error into a ReportSuccess or ReportFailure posted back on the bus. An upload whose
 * response reports failure raises ImageUploadFailedException inside the chain, so no ticket is
 * created.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.api.bridge.ApiImageLocationResponse;
import com.dranoza.dranoza.api.bridge.ApiResult;
import com.dranoza.dranoza.api.bridge.ApiTicketRequest;
import com.dranoza.dranoza.api.jsonapi.JsonApiError;
import com.dranoza.dranoza.events.report.ReportFailure;
import com.dranoza.dranoza.events.report.ReportRequest;
import com.dranoza.dranoza.events.report.ReportSuccess;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class ReportProblemProvider extends StatelessProvider<ApiResult> {

    @Inject
    public ReportProblemProvider(Bus bus) {
        super(bus);
    }

    @Subscribe
    public void handleReportRequest(ReportRequest request) {
        Observable<ApiResult> call;
        // merge runs the uploads concurrently and emits responses as they arrive, so the collected
        // paths follow completion order, not file order. An empty file list with this flag false
        // still collects an empty path list and creates a ticket.
        if (request.getHasNoImage()) {
            call = sendReportWithNoImages(request);
        } else {
            // Upload every image first, then create the ticket with the returned image paths
            call = Observable.merge(StreamSupport.stream(request.getImageFiles())
                    .map(this::uploadImage)
                    .collect(Collectors.toList()))
                    .map(this::getImagePath)
                    .collect(ArrayList::new, ArrayList::add)
                    .map(imagePaths -> new ApiTicketRequest(request, imagePaths))
                    .flatMap(ticketRequest -> getBridgeService().createTicket(ticketRequest));
        }
        makeRequest(call, new ReportProblemSubscriber());
    }

    /**
     * Sends one file as the multipart field "image" under its own file name, always declaring JPEG
     * content.
     */
    private Observable<ApiImageLocationResponse> uploadImage(File imageFile) {
        RequestBody requestFile = RequestBody.Companion.create(imageFile, MediaType.parse("image/jpeg"));

        MultipartBody.Part imageBody =
                MultipartBody.Part.createFormData("image", imageFile.getName(), requestFile);
        return getBridgeService().uploadImage(imageBody);
    }

    /**
     * Uses only the first returned file name of each upload. A failed response throws here, and
     * RxJava turns that into an error that ends the whole chain. An empty name list fails the same
     * way, through get(0).
     */
    private String getImagePath(ApiImageLocationResponse response) {
        if (!response.isSuccess()) {
            throw new ImageUploadFailedException();
        }
        return response.getFileNames().get(0);
    }

    private Observable<ApiResult> sendReportWithNoImages(ReportRequest request) {
        ApiTicketRequest ticketRequest = new ApiTicketRequest(request, Collections.emptyList());
        return getBridgeService().createTicket(ticketRequest);
    }

    private class ReportProblemSubscriber extends JsonApiSubscriber {
        @Override
        protected void onSuccess(ApiResult result) {
            // A response can arrive without a transport error and still be unsuccessful; that case
            // posts a ReportFailure with the generic message.
            if (result.isSuccessful()) {
                post(new ReportSuccess());
            } else {
                post(createFailureEvent(getGenericFailureMessage()));
            }
        }

        @Override
        protected Object createFailureEvent(String message) {
            return new ReportFailure(message, false);
        }

        @Override
        protected Object createNetworkFailureEvent(Throwable error) {
            // The true flag marks network failures, unlike the other two failure events.
            return new ReportFailure(error.getMessage(), true);
        }

        @Override
        protected Object createJsonApiFailureEvent(JsonApiError error) {
            String message = error.getDetail() == null ? getGenericFailureMessage() : error.getDetail();

            return new ReportFailure(message, false);
        }
    }

    /**
     * This is a non-static inner class, so getMessage can read the provider's resourceHelper and
     * resolve the localized text only when the message is requested.
     */
    public class ImageUploadFailedException extends RuntimeException {
        @Override
        public String getMessage() {
            return resourceHelper.getString(R.string.image_upload_failed);
        }
    }
}
