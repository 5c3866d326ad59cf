package com.sdk.tysdk.bean;

/** A game advert. Parsed and handed on; nothing reads its fields. */
public class GameAdbean {
}
