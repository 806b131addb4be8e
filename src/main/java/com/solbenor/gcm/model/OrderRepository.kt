package com.solbenor.gcm.model

import com.solbenor.gcm.model.schedule.Menu2
import io.reactivex.Observable

/**
 * The menu source of the splash screen (SplashViewModel); SampleDataModule provides it as
 * SampleRepositoryImpl.
 */
interface OrderRepository {
    fun getRemoteMenuList(restaurantId: String, menuId: String): Observable<Menu2>
}
