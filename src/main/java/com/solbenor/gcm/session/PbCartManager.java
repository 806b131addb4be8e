package com.solbenor.gcm.session;

import com.solbenor.gcm.cart.data.CartDataSource;
import com.solbenor.gcm.cart.data.CartDataSourceImpl;
import com.solbenor.gcm.cart2.PBCartRepository;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.cart.CartMenuInfo;
import com.solbenor.gcm.model.cart.DefaultCart;
import com.solbenor.gcm.model.schedule.Cart;
import com.solbenor.gcm.model.schedule.CartMenu;
import com.solbenor.gcm.model.schedule.Restaurant;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.ArrayList;

/**
 * Owns one PBCartRepository, created with the manager and returned unchanged by the getter.
 */
public final class PbCartManager {
    private final PBCartRepository pbCartRepo = new PBCartRepository();
    /** Writes the repository's changes to the stored cart, from the first load on. */
    private Disposable storing;

    public final PBCartRepository getPbCartRepo() {
        return this.pbCartRepo;
    }

    /**
     * Puts the stored cart (AppConfig.CONFIG_CART, which the PB store fills) in the repository, as the
     * DefaultCart of a detached copy of its restaurant and menus. From then on each change that the
     * repository makes (a count, a removal) is written back to the stored cart, where the PB store's
     * badge and CartActivity read it.
     */
    public final void loadStoredCart() {
        Realm realm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_CART());
        Cart stored = realm.where(Cart.class).findFirst();
        if (stored == null) {
            this.pbCartRepo.removeInfo();
        } else {
            stored = realm.copyFromRealm(stored);
            DefaultCart cart = new DefaultCart();
            cart.setId(stored.getId());
            cart.setRestaurant(stored.getRestaurant());
            cart.setCartMenus(new ArrayList<CartMenuInfo>(stored.getCartMenus()));
            this.pbCartRepo.insertOrUpdate(cart);
        }
        realm.close();
        if (this.storing == null) {
            CartDataSource cartStore = new CartDataSourceImpl();
            this.storing = this.pbCartRepo.observeCartInfo().skip(1).subscribe(info -> {
                if (info.getValue() == null) {
                    cartStore.deleteCart();
                    return;
                }
                Cart cart = new Cart((Restaurant) info.getValue().getRestaurant());
                for (CartMenuInfo line : info.getValue().getCartMenus()) {
                    cart.getCartMenus().add((CartMenu) line);
                }
                cartStore.saveCart(cart);
            });
        }
    }

    /**
     * Forwards stop to the repository. The same instance stays referenced afterward.
     */
    public final void stop() {
        this.pbCartRepo.stop();
    }
}
