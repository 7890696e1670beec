package ferramentas;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Documento de JTextField que limita o texto a um número máximo de caracteres.
 */
@SuppressWarnings("serial")
public class FormataJTextFieldTexto extends PlainDocument {

	private int tamanhoMaximo;

	public FormataJTextFieldTexto(int tamanhoMaximo) {
		this.tamanhoMaximo = tamanhoMaximo;
	}

	@Override
	public void insertString(int offset, String texto, AttributeSet attr) throws BadLocationException {
		if (texto != null && getLength() + texto.length() <= tamanhoMaximo)
			super.insertString(offset, texto, attr);
	}
}
