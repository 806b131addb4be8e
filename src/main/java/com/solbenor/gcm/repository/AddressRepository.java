package com.solbenor.gcm.repository;

/**
 * 주소 리포지토리 구현체들이 구현하는 마커 인터페이스
 */
public interface AddressRepository {

}
