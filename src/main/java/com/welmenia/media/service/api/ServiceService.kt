package com.welmenia.media.service.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.service.model.ContactDataModel
import com.welmenia.media.service.model.ServiceConfigModel
import com.welmenia.media.service.model.ServiceDataModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET

/**
 * 服务模块接口
 */
interface ServiceService {

    /**
     * 服务首页数据
     */
    @GET("api/content/client/serviceClient/getServiceIndexPageData")
    fun getServiceList(

    ): Flow<BaseModel<List<ServiceDataModel>?>>

    /**
     * 获取ServiceConfig
     */
    @GET("api/content/client/serviceClient/getServiceSetting")
    fun getServiceConfig(

    ): Flow<BaseModel<ServiceConfigModel?>>

    /**
     * 获取通讯录
     */
    @GET("api/content/client/addressBookClient/getAllAddressBook")
    fun getAllAddressBook(

    ): Flow<BaseModel<List<ContactDataModel>?>>

}
