package common.utils

import com.fasterxml.jackson.databind.ObjectMapper

object JsonMapper {
    /**
     * ObjectMapper is costly to build, so each thread keeps one.
     */
    val instance: ThreadLocal<ObjectMapper> = ThreadLocal.withInitial { ObjectMapper() }
}
