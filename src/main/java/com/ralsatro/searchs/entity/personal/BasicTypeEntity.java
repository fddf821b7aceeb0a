/*
 * Holds an int id and a name, changeable through setters; the no-arg constructor leaves typeId 0
 * and typeName null, while the two-argument one sets both.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

/**
 * 基本信息里可选的类型：id 和名称
 */
public class BasicTypeEntity implements Serializable {

    private int typeId;
    private String typeName;

    public BasicTypeEntity() {
    }

    public BasicTypeEntity(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
