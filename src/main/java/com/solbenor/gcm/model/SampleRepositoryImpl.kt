package com.solbenor.gcm.model

/**
 * The splash screen's repository: menus come from the remote source.
 */
class SampleRepositoryImpl(private val local: SampleDataLocal, private val remote: SampleDataRemote) : OrderRepository {
    /**
     * Passes both ids unchanged to the remote source and returns its stream as it is.
     */
    override fun getRemoteMenuList(restaurantId: String, menuId: String) = remote.getRemoteMenuList(restaurantId, menuId)
}
