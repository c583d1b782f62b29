package com.fenrenix.golf.db;

/**
 * 带领域对象扩展能力的实体对象接口
 */
public interface ContentEntity2 extends ContentMappable {
}
