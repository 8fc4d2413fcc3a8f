package data.model;

public interface GraphQLMutation extends NamedComponent {
}
