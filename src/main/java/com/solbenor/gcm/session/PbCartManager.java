package com.solbenor.gcm.session;

import com.solbenor.gcm.cart2.PBCartRepository;

/**
 * Owns one PBCartRepository, created with the manager and returned unchanged by the getter.
 */
public final class PbCartManager {
    private final PBCartRepository pbCartRepo = new PBCartRepository();

    public final PBCartRepository getPbCartRepo() {
        return this.pbCartRepo;
    }

    /**
     * Forwards stop to the repository. The same instance stays referenced afterward.
     */
    public final void stop() {
        this.pbCartRepo.stop();
    }
}
