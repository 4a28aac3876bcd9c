/*
 * Binds the photo-save param to a fixed POST endpoint, so the SDK client can send it and decode
 * the reply as PhotoServiceSavePhotosResult.
 */
package com.template.model.seewo;

import com.seewo.open.sdk.OpenApiRequest;

public class PhotoServiceSavePhotosRequest extends OpenApiRequest<PhotoServiceSavePhotosParam, PhotoServiceSavePhotosResult> {

    /**
     * Calls this() first, so the server URL, path and method are set before the param is attached.
     */
    public PhotoServiceSavePhotosRequest(PhotoServiceSavePhotosParam bizModel) {
        this();
        this.setBizModel(bizModel);
    }

    public PhotoServiceSavePhotosRequest() {
        this.setServerUrl("https://openapi.seewo.com");
        this.setPath("/seewo-yunban-api/photo-service/save-photos");
        this.setHttpMethod("POST");
    }

    @Override
    public Class<PhotoServiceSavePhotosResult> getResponseClass() {
        return PhotoServiceSavePhotosResult.class;
    }

    @Override
    public Class<PhotoServiceSavePhotosParam> getDomainClass() {
        return PhotoServiceSavePhotosParam.class;
    }
}
