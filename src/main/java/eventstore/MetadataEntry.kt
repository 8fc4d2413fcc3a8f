package eventstore

/** One metadata key and value of a stored event; equal entries are one entry. */
data class MetadataEntry(val key: String?, val value: String?)
