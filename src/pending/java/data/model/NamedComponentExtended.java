package data.model;

public interface NamedComponentExtended extends NamedComponent {
}
