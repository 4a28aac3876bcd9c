/*
 * Models the body of a batch photo-save call for the open-API SDK as nested value classes, each
 * with a hand-written fluent builder. Data is assembled from the inside out. ThirdSavePhotoQuery
 * entries go in a list on ThirdSavePhotoBatchQuery, that query is set on JSONRequestBody, and the
 * body is set on PhotoServiceSavePhotosParam, which extends OpenApiParam so the request class can
 * carry it. Each build() makes a new instance and copies the builder's fields through setters.
 */
package com.template.model.seewo;

import com.seewo.open.sdk.OpenApiParam;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class PhotoServiceSavePhotosParam extends OpenApiParam {

    /**
     * JSON Request
     */
    private JSONRequestBody requestBody;

    /**
     * JSON Request
     */
    @Getter
    @Setter
    public static class JSONRequestBody{
        /**
         * 具体参数见Query
         */
        private ThirdSavePhotoBatchQuery query;

        /**
         * Wraps a finished batch query. The builder starts with query null, so calling build()
         * without query() yields a body whose query is null.
         */
        public static JSONRequestBodyBuilder builder(){
            return new JSONRequestBodyBuilder();
        }

        public static class JSONRequestBodyBuilder{
            private ThirdSavePhotoBatchQuery query;

            public JSONRequestBodyBuilder query(ThirdSavePhotoBatchQuery query){
                this.query = query;
                return this;
            }

            /**
             * Each call creates a new body, so one builder can produce several bodies that all
             * point at the same query object.
             */
            public JSONRequestBody build(){
                JSONRequestBody param = new JSONRequestBody();
                param.setQuery(this.query);
                return param;
            }
        }
    }

    /**
     * Query
     */
    @Getter
    @Setter
    public static class ThirdSavePhotoBatchQuery{
        /**
         * APPID
         */
        private String appId;
        /**
         * 机构UID
         */
        private String unitUid;
        /**
         * 用户类型
         */
        private Integer userType;
        /**
         * photoList
         */
        private List<ThirdSavePhotoQuery> photoList;

        /**
         * Builds the batch-level fields. Any field left unset stays null in the built query,
         * because build() copies every field as it stands.
         */
        public static ThirdSavePhotoBatchQueryBuilder builder(){
            return new ThirdSavePhotoBatchQueryBuilder();
        }

        public static class ThirdSavePhotoBatchQueryBuilder{
            private String appId;
            private String unitUid;
            private Integer userType;
            private List<ThirdSavePhotoQuery> photoList;

            public ThirdSavePhotoBatchQueryBuilder appId(String appId){
                this.appId = appId;
                return this;
            }

            public ThirdSavePhotoBatchQueryBuilder unitUid(String unitUid){
                this.unitUid = unitUid;
                return this;
            }

            public ThirdSavePhotoBatchQueryBuilder userType(Integer userType){
                this.userType = userType;
                return this;
            }

            /**
             * Keeps the caller's list reference as given. build() passes that same reference on,
             * so adding to the list after build() changes what the built query holds.
             */
            public ThirdSavePhotoBatchQueryBuilder photoList(List<ThirdSavePhotoQuery> photoList){
                this.photoList = photoList;
                return this;
            }

            public ThirdSavePhotoBatchQuery build(){
                ThirdSavePhotoBatchQuery param = new ThirdSavePhotoBatchQuery();
                param.setAppId(this.appId);
                param.setUnitUid(this.unitUid);
                param.setUserType(this.userType);
                param.setPhotoList(this.photoList);
                return param;
            }
        }
    }

    /**
     * Query
     */
    @Getter
    @Setter
    public static class ThirdSavePhotoQuery{
        /**
         * userCode
         */
        private String userCode;
        /**
         * photoUrl
         */
        private String photoUrl;

        /**
         * Builds one photo entry that pairs a user code with a photo URL. Build these first and
         * collect them into the list given to photoList().
         */
        public static ThirdSavePhotoQueryBuilder builder(){
            return new ThirdSavePhotoQueryBuilder();
        }

        public static class ThirdSavePhotoQueryBuilder{
            private String userCode;
            private String photoUrl;

            public ThirdSavePhotoQueryBuilder userCode(String userCode){
                this.userCode = userCode;
                return this;
            }

            public ThirdSavePhotoQueryBuilder photoUrl(String photoUrl){
                this.photoUrl = photoUrl;
                return this;
            }

            public ThirdSavePhotoQuery build(){
                ThirdSavePhotoQuery param = new ThirdSavePhotoQuery();
                param.setUserCode(this.userCode);
                param.setPhotoUrl(this.photoUrl);
                return param;
            }
        }
    }


    /**
     * Outermost builder. Assemble the entries, the batch query and the body before calling it,
     * then pass the built param to the PhotoServiceSavePhotosRequest constructor.
     */
    public static PhotoServiceSavePhotosParamBuilder builder(){
        return new PhotoServiceSavePhotosParamBuilder();
    }

    public static class PhotoServiceSavePhotosParamBuilder{
        private JSONRequestBody requestBody;

        public PhotoServiceSavePhotosParamBuilder requestBody(JSONRequestBody requestBody){
            this.requestBody = requestBody;
            return this;
        }

        /**
         * Sets only requestBody and leaves every field inherited from OpenApiParam untouched.
         */
        public PhotoServiceSavePhotosParam build(){
            PhotoServiceSavePhotosParam param = new PhotoServiceSavePhotosParam();
            param.setRequestBody(this.requestBody);
            return param;
        }
    }
}
