package config

/** The result of a configuration fetch, handed on as a completed task. */
interface ConfigResult
