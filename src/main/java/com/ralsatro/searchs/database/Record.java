package com.ralsatro.searchs.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 商品浏览记录（本地数据库 RECORD 表）
 * memberId 为 -1 表示未登录时的记录
 */
@Entity
public class Record {

    @Id(autoincrement = true)
    private Long id;
    private Long productId;
    private Long memberId;
    private String ipAddress;
    private String address;
    private Long recordTimeStamp;

    @Generated(hash = 2005506630)
    public Record(Long id, Long productId, Long memberId, String ipAddress, String address,
            Long recordTimeStamp) {
        this.id = id;
        this.productId = productId;
        this.memberId = memberId;
        this.ipAddress = ipAddress;
        this.address = address;
        this.recordTimeStamp = recordTimeStamp;
    }

    @Generated(hash = -734591694)
    public Record() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProductId() {
        return this.productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getMemberId() {
        return this.memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getRecordTimeStamp() {
        return this.recordTimeStamp;
    }

    public void setRecordTimeStamp(Long recordTimeStamp) {
        this.recordTimeStamp = recordTimeStamp;
    }
}
